-- Chemistry dictionary: English terms with their Arabic meanings (id, word, meaning).
CREATE TABLE words (id INTEGER PRIMARY KEY, word TEXT NOT NULL, meaning TEXT NOT NULL);
INSERT INTO words VALUES (1, 'acid', 'حمض');
INSERT INTO words VALUES (2, 'atom', 'ذرة');
INSERT INTO words VALUES (3, 'catalyst', 'عامل حفاز');
INSERT INTO words VALUES (4, 'molecule', 'جزيء');
INSERT INTO words VALUES (5, 'oxidation', 'أكسدة');
INSERT INTO words VALUES (6, 'solution', 'محلول');
