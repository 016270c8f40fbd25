-- English idioms: categories (id, name, Arabic name) and their idioms (id, idiom, CATEGORYID, meaning).
CREATE TABLE categories (id INTEGER PRIMARY KEY, name TEXT NOT NULL, arabic TEXT);
INSERT INTO categories VALUES (1, 'Animals', 'الحيوانات');
INSERT INTO categories VALUES (2, 'Money', 'المال');
INSERT INTO categories VALUES (3, 'Time', 'الوقت');
CREATE TABLE idiom (id INTEGER PRIMARY KEY, idiom TEXT NOT NULL, CATEGORYID INTEGER NOT NULL, meaning TEXT NOT NULL);
INSERT INTO idiom VALUES (1, 'let the cat out of the bag', 1, 'أفشى السر');
INSERT INTO idiom VALUES (2, 'the elephant in the room', 1, 'مشكلة واضحة يتجاهلها الجميع');
INSERT INTO idiom VALUES (3, 'hold your horses', 1, 'تمهل ولا تتسرع');
INSERT INTO idiom VALUES (4, 'cost an arm and a leg', 2, 'باهظ الثمن جدا');
INSERT INTO idiom VALUES (5, 'money talks', 2, 'المال يفتح كل الأبواب');
INSERT INTO idiom VALUES (6, 'once in a blue moon', 3, 'نادرا جدا');
INSERT INTO idiom VALUES (7, 'better late than never', 3, 'أن تأتي متأخرا خير من ألا تأتي');
