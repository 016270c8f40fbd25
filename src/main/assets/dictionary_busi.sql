-- Business Terms, Internet and Bio Chemistry dictionary: English terms with their Arabic meanings (id, word, meaning).
CREATE TABLE words (id INTEGER PRIMARY KEY, word TEXT NOT NULL, meaning TEXT NOT NULL);
INSERT INTO words VALUES (1, 'bandwidth', 'عرض النطاق');
INSERT INTO words VALUES (2, 'browser', 'متصفح');
INSERT INTO words VALUES (3, 'contract', 'عقد');
INSERT INTO words VALUES (4, 'enzyme', 'إنزيم');
INSERT INTO words VALUES (5, 'invoice', 'فاتورة');
INSERT INTO words VALUES (6, 'protein', 'بروتين');
INSERT INTO words VALUES (7, 'revenue', 'إيرادات');
