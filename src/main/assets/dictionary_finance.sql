-- Financial dictionary: English terms with their Arabic meanings (id, word, meaning).
CREATE TABLE words (id INTEGER PRIMARY KEY, word TEXT NOT NULL, meaning TEXT NOT NULL);
INSERT INTO words VALUES (1, 'asset', 'أصل');
INSERT INTO words VALUES (2, 'bond', 'سند');
INSERT INTO words VALUES (3, 'dividend', 'توزيع أرباح');
INSERT INTO words VALUES (4, 'interest rate', 'سعر الفائدة');
INSERT INTO words VALUES (5, 'liquidity', 'سيولة');
INSERT INTO words VALUES (6, 'loan', 'قرض');
