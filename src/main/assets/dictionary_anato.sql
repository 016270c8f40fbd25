-- Human Anatomy dictionary: English terms with their Arabic meanings (id, word, meaning).
CREATE TABLE words (id INTEGER PRIMARY KEY, word TEXT NOT NULL, meaning TEXT NOT NULL);
INSERT INTO words VALUES (1, 'artery', 'شريان');
INSERT INTO words VALUES (2, 'heart', 'قلب');
INSERT INTO words VALUES (3, 'liver', 'كبد');
INSERT INTO words VALUES (4, 'lung', 'رئة');
INSERT INTO words VALUES (5, 'skull', 'جمجمة');
INSERT INTO words VALUES (6, 'spine', 'العمود الفقري');
