-- The master tables that src/main/assets/APMIP4.db ships with, which DBAdapter copies on first
-- start. Make the asset again with: python3 src/main/db/make_db.py
CREATE TABLE new_district(DISTRICT_ID text, DISTRICT_NAME text);
INSERT INTO new_district VALUES ('1', 'ANANTAPUR'), ('2', 'CHITTOOR'), ('3', 'KURNOOL');

CREATE TABLE new_mandal(DISTRICT_ID text, MANDAL_ID text, MANDAL_NAME text);
INSERT INTO new_mandal VALUES ('01', '101', 'DHARMAVARAM'), ('01', '102', 'KADIRI'),
    ('02', '201', 'MADANAPALLE'), ('03', '301', 'NANDYAL');

CREATE TABLE new_panchayat(DISTRICT_ID text, MANDAL_ID text, PANCHAYAT_ID text, PANCHAYAT_NAME text);
INSERT INTO new_panchayat VALUES ('01', '101', '10101', 'CHIGICHERLA'), ('01', '101', '10102', 'GOTLUR'),
    ('01', '102', '10201', 'KUTAGULLA'), ('02', '201', '20101', 'VALASAPALLE'), ('03', '301', '30101', 'AYYALURU');

CREATE TABLE new_village(DISTRICT_ID text, MANDAL_ID text, PANCHAYAT_ID text, VILLAGE_ID text, VILLAGE_NAME text);
INSERT INTO new_village VALUES ('01', '101', '10101', '1010101', 'CHIGICHERLA'),
    ('01', '101', '10101', '1010102', 'BATHALAPALLE'), ('01', '101', '10102', '1010201', 'GOTLUR'),
    ('01', '102', '10201', '1020101', 'KUTAGULLA'), ('02', '201', '20101', '2010101', 'VALASAPALLE'),
    ('03', '301', '30101', '3010101', 'AYYALURU');

CREATE TABLE Crop_Master(Crop_Type_Description text, Crop_Description text, Fin_Year text, Crop_Type_Code text, Crop_Code text);
INSERT INTO Crop_Master VALUES ('FRUITS', 'MANGOES', '2024', '1', '11'), ('FRUITS', 'BANANA', '2024', '1', '12'),
    ('VEGETABLES', 'TOMATO', '2024', '2', '21'), ('FIELD CROPS', 'PADDY', '2024', '3', '31');

CREATE TABLE MI_Companies_List(SUPPLIER_ID text, SUPPLIER_NAME text);
INSERT INTO MI_Companies_List VALUES ('101', 'JAIN IRRIGATION SYSTEMS'), ('102', 'NETAFIM IRRIGATION'),
    ('103', 'FINOLEX PLASSON');
