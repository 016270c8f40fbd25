-- Accounting dictionary: English terms with their Arabic meanings (id, word, meaning).
CREATE TABLE words (id INTEGER PRIMARY KEY, word TEXT NOT NULL, meaning TEXT NOT NULL);
INSERT INTO words VALUES (1, 'audit', 'تدقيق');
INSERT INTO words VALUES (2, 'balance sheet', 'الميزانية العمومية');
INSERT INTO words VALUES (3, 'credit', 'دائن');
INSERT INTO words VALUES (4, 'debit', 'مدين');
INSERT INTO words VALUES (5, 'ledger', 'دفتر الأستاذ');
INSERT INTO words VALUES (6, 'depreciation', 'إهلاك');
