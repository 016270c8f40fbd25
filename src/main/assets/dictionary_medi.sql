-- Medical dictionary: English terms with their Arabic meanings (id, word, meaning).
CREATE TABLE words (id INTEGER PRIMARY KEY, word TEXT NOT NULL, meaning TEXT NOT NULL);
INSERT INTO words VALUES (1, 'antibiotic', 'مضاد حيوي');
INSERT INTO words VALUES (2, 'diagnosis', 'تشخيص');
INSERT INTO words VALUES (3, 'fever', 'حمى');
INSERT INTO words VALUES (4, 'injection', 'حقنة');
INSERT INTO words VALUES (5, 'surgery', 'جراحة');
INSERT INTO words VALUES (6, 'vaccine', 'لقاح');
