-- Mathematics dictionary: English terms with their Arabic meanings (id, word, meaning).
CREATE TABLE words (id INTEGER PRIMARY KEY, word TEXT NOT NULL, meaning TEXT NOT NULL);
INSERT INTO words VALUES (1, 'angle', 'زاوية');
INSERT INTO words VALUES (2, 'equation', 'معادلة');
INSERT INTO words VALUES (3, 'fraction', 'كسر');
INSERT INTO words VALUES (4, 'integer', 'عدد صحيح');
INSERT INTO words VALUES (5, 'triangle', 'مثلث');
INSERT INTO words VALUES (6, 'vector', 'متجه');
