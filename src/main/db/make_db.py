"""Makes src/main/assets/APMIP4.db from APMIP4.sql beside this file."""
import os
import sqlite3

here = os.path.dirname(os.path.abspath(__file__))
target = os.path.join(here, "..", "assets", "APMIP4.db")
if os.path.exists(target):
    os.remove(target)
with sqlite3.connect(target) as db:
    db.executescript(open(os.path.join(here, "APMIP4.sql")).read())
