-- The word database (worddb.db): English words with their Arabic meanings and part of speech,
-- Arabic words with their English meanings (the others-to-English lookup), example sentences,
-- and the history and bookmark tables the lookup screens write.
CREATE TABLE words (_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT NOT NULL, meaning TEXT NOT NULL, pso TEXT, extra TEXT);
CREATE TABLE sentences (_id INTEGER PRIMARY KEY AUTOINCREMENT, en TEXT NOT NULL, ar TEXT NOT NULL);
CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, meaning TEXT, pso TEXT);
CREATE TABLE bookmarks (_id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT, meaning TEXT, pso TEXT, extra TEXT, UNIQUE (word, meaning));
INSERT INTO words (word, meaning, pso) VALUES
 ('apple', 'تفاحة', 'اسم'),
 ('book', 'كتاب', 'اسم'),
 ('book', 'يحجز', 'فعل'),
 ('water', 'ماء', 'اسم'),
 ('house', 'منزل، بيت', 'اسم'),
 ('school', 'مدرسة', 'اسم'),
 ('write', 'يكتب', 'فعل'),
 ('read', 'يقرأ', 'فعل'),
 ('beautiful', 'جميل', 'صفة'),
 ('friend', 'صديق', 'اسم'),
 ('sun', 'شمس', 'اسم'),
 ('cat', 'قطة', 'اسم'),
 ('تفاحة', 'apple', 'noun'),
 ('كتاب', 'book', 'noun'),
 ('ماء', 'water', 'noun'),
 ('منزل', 'house, home', 'noun'),
 ('مدرسة', 'school', 'noun'),
 ('يكتب', 'write', 'verb'),
 ('يقرأ', 'read', 'verb'),
 ('جميل', 'beautiful, pretty', 'adjective'),
 ('صديق', 'friend', 'noun'),
 ('شمس', 'sun', 'noun'),
 ('قطة', 'cat', 'noun');
INSERT INTO sentences (en, ar) VALUES
 ('I eat an apple every day.', 'آكل تفاحة كل يوم.'),
 ('This book is new.', 'هذا الكتاب جديد.'),
 ('I booked a table for two.', 'حجزت طاولة لشخصين.'),
 ('Drink some water.', 'اشرب بعض الماء.'),
 ('My house is big.', 'منزلي كبير.'),
 ('The school is near my house.', 'المدرسة قريبة من منزلي.'),
 ('He writes a letter.', 'هو يكتب رسالة.'),
 ('She reads the newspaper.', 'هي تقرأ الجريدة.'),
 ('What a beautiful garden!', 'يا لها من حديقة جميلة!'),
 ('My friend lives here.', 'صديقي يعيش هنا.'),
 ('The sun is hot today.', 'الشمس حارة اليوم.'),
 ('The cat is sleeping.', 'القطة نائمة.');
-- Word book (indexTbl, wbTbl, phrTbl; appended by the word-book screens' owner): the index grid's
-- categories with the table that holds their entries, the words of the word categories and the
-- phrases of the phrase categories.
CREATE TABLE indexTbl (_id INTEGER PRIMARY KEY, word TEXT NOT NULL, description TEXT, image TEXT, tablename TEXT NOT NULL, category TEXT NOT NULL);
INSERT INTO indexTbl VALUES (1, 'Animals', 'الحيوانات', 'wb_animals', 'wbTbl', 'Animals');
INSERT INTO indexTbl VALUES (2, 'Colors', 'الألوان', 'wb_colors', 'wbTbl', 'Colors');
INSERT INTO indexTbl VALUES (3, 'Greetings', 'التحيات', 'wb_greetings', 'phrTbl', 'Greetings');
INSERT INTO indexTbl VALUES (4, 'Travel', 'السفر', 'wb_travel', 'phrTbl', 'Travel');
CREATE TABLE wbTbl (_id INTEGER PRIMARY KEY, word TEXT NOT NULL, meaning TEXT NOT NULL, pronunciation TEXT, image TEXT, category TEXT NOT NULL);
INSERT INTO wbTbl VALUES (1, 'cat', 'قطة', '/kæt/', 'wb_animals', 'Animals');
INSERT INTO wbTbl VALUES (2, 'dog', 'كلب', '/dɒɡ/', 'wb_animals', 'Animals');
INSERT INTO wbTbl VALUES (3, 'horse', 'حصان', '/hɔːrs/', 'wb_animals', 'Animals');
INSERT INTO wbTbl VALUES (4, 'red', 'أحمر', '/rɛd/', 'wb_colors', 'Colors');
INSERT INTO wbTbl VALUES (5, 'blue', 'أزرق', '/bluː/', 'wb_colors', 'Colors');
INSERT INTO wbTbl VALUES (6, 'green', 'أخضر', '/ɡriːn/', 'wb_colors', 'Colors');
CREATE TABLE phrTbl (_id INTEGER PRIMARY KEY, word TEXT NOT NULL, meaning TEXT NOT NULL, category TEXT NOT NULL);
INSERT INTO phrTbl VALUES (1, 'Good morning', 'صباح الخير', 'Greetings');
INSERT INTO phrTbl VALUES (2, 'How are you?', 'كيف حالك؟', 'Greetings');
INSERT INTO phrTbl VALUES (3, 'Thank you very much', 'شكرا جزيلا', 'Greetings');
INSERT INTO phrTbl VALUES (4, 'Where is the airport?', 'أين المطار؟', 'Travel');
INSERT INTO phrTbl VALUES (5, 'How much is the ticket?', 'كم سعر التذكرة؟', 'Travel');
