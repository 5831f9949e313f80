/*
 * Builds and seeds a local SQLite database holding a table of single words grouped under
 * one-character categories, each carrying a Yes/No favourite flag. Constructing the helper opens
 * the database at once. On a device where the database file does not exist yet, that open makes
 * SQLiteOpenHelper call onCreate, which creates the table and then inserts every seed row through
 * execAll. The open connection stays in the public writableDb field for callers to share. Rows are
 * inserted in a fixed order, so on a fresh database each row's _id follows directly from its
 * position in onCreate.
 */
package app.attitude.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Extends SQLiteOpenHelper, which decides between onCreate and onUpgrade by comparing the version
 * stored in the database file with the version this class passes to super. This class supplies the
 * schema and the seed data for both steps.
 */
public class AttitudeDbHelper extends SQLiteOpenHelper{

    /**
     * Holds the connection opened in the constructor, so it is non-null once construction returns.
     * Because it is the helper's own cached database, calling close() on the helper also closes
     * the object this field refers to.
     */
    public SQLiteDatabase writableDb;
    /**
     * Opening is eager: the schema and seed work happens while the constructor runs, on the
     * calling thread, not on first query. An open failure or a failing seed statement is thrown
     * out of this constructor, and no helper instance is returned.
     */
    public AttitudeDbHelper(Context context) {
        // "AttitudeDB" is the file name inside the app's database directory. Version 1 is the
        // number SQLiteOpenHelper stores after onCreate succeeds, and the null factory selects the
        // default cursor implementation.
        super(context, "AttitudeDB", null, 1);
        // The first call on a device with no database file creates the file and runs onCreate
        // before returning, which means 357 inserts. Later constructions find version 1 already
        // stored and skip onCreate, so the existing rows, including any changed favourite flags,
        // are kept.
        writableDb = getWritableDatabase();
    }

    // Runs the given statements in order on the database.
    private static void execAll(SQLiteDatabase db, String... statements) {
        // Statements run strictly in argument order. The first one that throws SQLException ends
        // the loop, and the remaining strings in that call never execute. An empty varargs call
        // does nothing.
        for (String statement : statements) {
            // execSQL runs one statement and returns no rows. That is why every insert is its own
            // string argument instead of several statements joined with semicolons in a single
            // string.
            db.execSQL(statement);
        }
    }

    /**
     * SQLiteOpenHelper wraps onCreate in one transaction and records the version only if the
     * method returns normally. A failure partway through therefore rolls back the table and every
     * earlier row, and the next open runs onCreate again from an empty file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Schema rules: _id is assigned automatically and, with AUTOINCREMENT, a deleted id is
        // never handed out again. category and quote accept any text, including NULL. favourite
        // must be exactly 'Yes' or 'No', compared case-sensitively, cannot be NULL, and becomes
        // 'No' when an insert leaves it out. For example, updating favourite to 'yes' fails the
        // CHECK and throws.
        execAll(db,"create table dbtable ( _id integer primary key autoincrement , category text , quote text " +
                        ",favourite text check( favourite IN ('Yes','No') ) NOT NULL DEFAULT 'No') "  );

        // The table is brand new, so AUTOINCREMENT numbers rows from 1 in insertion order:
        // 'Accusatory' gets _id 1, 'Apathetic' 2, and so on. The grouping into calls of four
        // statements does not affect ids, because only the overall order counts.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'A','Accusatory','No') " ,
                "insert into dbtable ( category,quote,favourite )  values ( 'A','Apathetic','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'A','Ability','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'A','Attractive','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'A','Accepting','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'A','Accommodating','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'A','Active','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'A','Acclaimed','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'A','Amazing','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'A','Awesome','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'A','Affirmative','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'A','Ambitious','No') ");
        // Category 'A' ends at _id 15 ('Attentive'), and 'B' starts with 'Bitter' at _id 16, since
        // this call holds rows 13 to 16. Calls are not aligned to categories, so one call can span
        // two of them.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'A','Articulate','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'A','Assertive','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'A','Attentive','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'B','Bitter','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'B','Brilliant','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'B','Beneficial','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'B','Beautiful','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'B','Behavior','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'B','Benevolent','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'B','Bond','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'B','Brave','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'B','Bullseye','No') ");
        // There is no uniqueness rule on category or quote, so a word inserted twice under the
        // same category, as 'Bullseye' is here, becomes two rows with different _id values (22 and
        // 26). A lookup by category and word returns both rows.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'B','Bravery','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'B','Bullseye','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'B','Blossom','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'B','Boldly','No') ");
        // Category 'C' starts here at _id 29 ('Charisma'). 'B' therefore holds the 13 rows
        // numbered 16 to 28.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'C','Charisma','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'C','Calm','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'C','Cheery','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'C','Cool','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'C','Charming','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'C','Constant','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'C','Courageous','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'C','Creative','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'C','Champion','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'C','Cheerful','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'C','Civility','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'C','Coherent','No') ");
        // Rows within a category are in the order written here, not alphabetical. 'Creative'
        // appears at _id 36 and again at _id 43, so ordering by _id keeps this exact sequence.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'C','Commitment','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'C','Curiosity','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'C','Creative','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'C','Cordiality','No') ");
        // This call spans two categories. 'Confidence' at _id 46 closes 'C', giving it 18 rows
        // from 29 to 46, and 'Disdainful' at _id 47 opens 'D'.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'C','Conservative','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'C','Confidence','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'D','Disdainful','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'D','Didactic','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'D','Derisive','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'D','Decent','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'D','Delightful','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'D','Divine','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'D','Dangerous','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'D','Dominant','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'D','Dependable','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'D','Desire','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'D','Devoted','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'D','Dignity','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'D','Diplomatic','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'D','Directed','No') ");
        // Category 'E' starts with 'Earnest' at _id 61, the first row of this call (rows 61 to
        // 64). 'D' therefore holds the 14 rows numbered 47 to 60.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'E','Earnest','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'E','Energetic','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'E','Ethical','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'E','Effervescent','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'E','Encouraging','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'E','Energized','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'E','Excellent','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'E','Efficient','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'E','Engaging','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'E','Essential','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'E','Empathetic','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'E','Encouragement','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'E','Endurance','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'E','Energetic','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'E','Enthusiastic','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'E','Equality','No') ");
        // 'Euphoric' at _id 79 is the last 'E' row, giving 'E' 19 rows. 'Fanciful' at _id 80
        // starts 'F'.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'E','Estimable','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'E','Ethical','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'E','Euphoric','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'F','Fanciful','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'F','Fabulous','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'F','Funny','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'F','Fantastic','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'F','Fortunate','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'F','Familiar','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'F','Friendly','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'F','Fateful','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'F','Foremost','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'F','Fervent','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'F','Forthright','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'F','Fairness','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'F','Faith','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'F','Faithful','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'F','Feeling','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'F','Flexible','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'F','Forgiving','No') ");
        // 'Fortitude' at _id 98 closes 'F', giving it 19 rows from 80 to 98. 'Gloomy' at _id 99
        // opens 'G'.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'F','Forte','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'F','Fortitude','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'G','Gloomy','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'G','Generous','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'G','Great','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'G','Genius','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'G','Glamorous','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'G','Gorgeous','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'G','Genuine','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'G','Graceful','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'G','Generous','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'G','Generosity','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'G','Genial','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'G','Genteel','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'G','Gentle','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'G','Genuine','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'G','Goodness','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'G','Gracious','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'G','Gratitude','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'G','Guidance','No') ");
        // Category 'H' starts at _id 117 ('Haughty'), so 'G' covers the 18 rows numbered 99 to
        // 116.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'H','Haughty','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'H','Happy','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'H','Handsome','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'H','Honored','No') ");
        // Each quote is a SQL string literal inside single quotes. A space, as in 'Hard work', or
        // a hyphen is stored unchanged. A word containing an apostrophe would need it written as
        // two single quotes, or the statement fails to parse and the whole onCreate rolls back.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'H','Healthy','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'H','Hearty','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'H','Honorable','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'H','Hard work','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'H','Harmonious','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'H','Healing','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'H','Helpfulness','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'H','Honesty','No') ");
        // 'Humble' at _id 131 ends 'H', giving it 15 rows. 'Indignant' at _id 132 starts 'I'.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'H','Honorable','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'H','Hopeful','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'H','Humble','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'I','Indignant','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'I','Innovative','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'I','Ideal','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'I','Impressive','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'I','Instinctive','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'I','Independent','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'I','Intellectual','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'I','Inventive','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'I','Idealistic','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'I','Imaginative','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'I','Impartiality','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'I','Industrious','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'I','Innocence','No') ");
        // 'Instructive' at _id 147 closes 'I', giving it 16 rows. 'Judgmental' at _id 148 opens
        // 'J'.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'I','Innovative','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'I','Inspirational','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'I','Instructive','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'J','Judgmental','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'J','Jovial','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'J','Jubilant','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'J','Jocular','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'J','Jocund','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'J','Jolly','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'J','Jovial','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'J','Joyful','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'J','Jokingly','No') ");
        // Category 'K' begins with 'Kind' at _id 159, the third row of this call (rows 157 to
        // 160). 'J' therefore has 11 rows, numbered 148 to 158.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'J','Joyously','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'J','Juggler','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'K','Kind','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'K','Kindness','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'K','Kindred','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'K','Kinship','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'K','Keenly','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'K','Kiddingly','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'K','Knightly','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'K','Knowable','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'K','Kid-friendly','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'K','Kilig','No') ");
        // 'Knowing' at _id 171 ends 'K', giving it 13 rows. 'Lyrical' at _id 172 starts 'L'.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'K','Keen','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'K','Knowledgeable','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'K','Knowing','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'L','Lyrical','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'L','Laughter','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'L','Leadership','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'L','Legitimacy','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'L','Loving','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'L','Loyalty','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'L','Lordly','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'L','Light-Hearted','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'L','Liberal','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'L','Listener','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'L','Lively','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'L','Lucky','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'L','Legendary','No') ");
        // 'Lovely' at _id 185 closes 'L', giving it 14 rows. 'Mocking' at _id 186 opens 'M'.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'L','Lovely','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'M','Mocking','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'M','Morose','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'M','Malicious','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'M','Miraculous','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'M','Merciful','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'M','Meritorious','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'M','Meticulous','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'M','Missionary','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'M','Moderate','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'M','Motivational','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'M','Marvelous','No') ");
        // Text comparison in SQLite is case-sensitive under the default BINARY collation.
        // 'meritorious' here at _id 197 and 'Meritorious' at _id 188 are different values, so an
        // exact match on one does not return the other. 'Nasty' at _id 200 starts 'N'.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'M','meritorious','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'M','Motivating','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'M','Masterful','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'N','Nasty','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'N','Naive','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'N','Nasal','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'N','Natural','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'N','Nauseous','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'N','Nearsighted','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'N','Naughty','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'N','Normal','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'N','Nice','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'N','Noble','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'N','Natural','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'N','Nurturing','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'N','Nutritious','No') ");
        // Category 'O' starts at _id 213 ('Objective'), so 'N' covers the 13 rows numbered 200 to
        // 212.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'O','Objective','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'O','Optimistic','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'O','Obedience','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'O','Observant','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'O','Open-minded','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'O','Opportunist','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'O','Optimism','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'O','Orderly','No') ");
        // 'Outspoken' at _id 222 ends 'O', giving it 10 rows. 'Potential' at _id 223 starts 'P'.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'O','Oriented','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'O','Outspoken','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'P','Potential','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'P','Patriot','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'P','Peaceful','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'P','Peacemaker','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'P','Perceptive','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'P','Persistence','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'P','Personable','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'P','Polite','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'P','Popular','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'P','Powerful','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'P','Pleasant','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'P','Positive','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'P','Pretty','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'P','Perfect','No') ");
        // 'Prominent' at _id 238 closes 'P', giving it 16 rows. 'Quizzical' at _id 239 opens 'Q'.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'P','Powerful','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'P','Prominent','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'Q','Quizzical','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'Q','Quality','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'Q','Quick','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'Q','Quiescent','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'Q','Quintessential','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'Q','Queenly','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'Q','Quemeful','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'Q','Quietness','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'Q','Quirky','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'Q','Quintessential','No') ");
        // Category 'R' starts with 'Ribald' at _id 249, so 'Q' holds the 10 rows numbered 239 to
        // 248.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'R','Ribald','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'R','Reverent','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'R','Ridicule','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'R','Rational','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'R','Recognition','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'R','Reflective','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'R','Remorseful','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'R','Respectful','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'R','Responsible','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'R','Restraint','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'R','Refreshing','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'R','Right','No') ");
        // 'Respected' at _id 263 ends 'R', giving it 15 rows. 'Sarcastic' at _id 264 starts 'S'.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'R','Rejoice','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'R','Reliable','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'R','Respected','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'S','Sarcastic','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'S','Sardonic','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'S','Special','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'S','Selflessness','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'S','Sensitive','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'S','Successful','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'S','Supportive','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'S','Sweet','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'S','Sympathetic','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'S','Solitary','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'S','Skillful','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'S','Spiritual','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'S','Simple','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'S','Special','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'S','Successful','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'S','Superb','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'S','Soulful','No') ");
        // Category 'T' starts at _id 281 ('Tactful'), so 'S' covers the 17 rows numbered 264 to
        // 280.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'T','Tactful','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'T','Talent','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'T','Temperament','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'T','Tenacious','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'T','Tendency','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'T','Thankful','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'T','Thoughtfulness','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'T','Tolerant','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'T','Trait','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'T','Thriving','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'T','Transformative','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'T','Trustfull','No') ");
        // 'Tranquil' at _id 294 ends 'T', giving it 14 rows. 'Ultimate' at _id 295 starts 'U'.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'T','Truthful','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'T','Tranquil','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'U','Ultimate','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'U','Understanding','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'U','Unique','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'U','United','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'U','Unaffectedly','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'U','Unbound','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'U','Uncorrupted','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'U','Undoubted','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'U','Ungrudgingly','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'U','Useful','No') ");
        // Category 'V' starts at _id 305 ('Volunteer'), so 'U' holds the 10 rows numbered 295 to
        // 304.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'V','Volunteer','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'V','Veracious','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'V','Veracity','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'V','Versatile','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'V','Vigilant','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'V','Vigorous','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'V','Visible','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'V','Vision','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'V','Vivacious','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'V','Vocal','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'V','Victorious','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'V','Vital','No') ");
        // 'Virtuous' at _id 318 closes 'V', giving it 14 rows. 'Worrier' at _id 319 opens 'W'.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'V','Vigorous','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'V','Virtuous','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'W','Worrier','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'W','Warm','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'W','Watchful','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'W','Wild','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'W','Willingness','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'W','Winner','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'W','Wisdom','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'W','Whimsical','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'W','Worthwhile','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'W','Worthy','No') ");
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'W','Wealthy','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'W','Wonderful','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'W','Wholesome','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'W','Wondrous','No') ");
        // Category 'X' starts at _id 333, and 'W' covers the 14 rows numbered 319 to 332. The 'X'
        // words are stored in lower case, so under the case-sensitive default comparison they sort
        // after every capitalised word.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'X','xanthous','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'X','xiphophyllous','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'X','xenial','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'X','xenodochial','No') ");
        // 'xylotomous' at _id 337 ends 'X', giving it 5 rows. 'Yearning' at _id 338 starts 'Y'.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'X','xylotomous','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'Y','Yearning','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'Y','Yielding','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'Y','Yourself','No') ");
        // 'Young' at _id 342 closes 'Y', giving it 5 rows. 'Zeal' at _id 343 opens 'Z'.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'Y','Yonder','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'Y','Young','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'Z','Zeal','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'Z','Zealous','No') ");
        // 'Zoetic' at _id 347 is the last letter row, giving 'Z' 5 rows and the letters 347 rows
        // in total. The digit category '1' begins at _id 348 with the same quote text that every
        // digit row carries.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( 'Z','Zest','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'Z','Zippy','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( 'Z','Zoetic','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( '1','(Plz Enter Alfabate)','No') ");
        // Digit categories are also single-character text, so a query on category '2' matches
        // exactly one row, here _id 349. Categories '2' to '5' take ids 349 to 352.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( '2','(Plz Enter Alfabate)','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( '3','(Plz Enter Alfabate)','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( '4','(Plz Enter Alfabate)','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( '5','(Plz Enter Alfabate)','No') ");
        // Categories '6' to '9' take ids 353 to 356. Each digit category holds one row with the
        // shared quote text, unlike the letter categories, which hold 5 to 19 words each.
        execAll(db,"insert into dbtable ( category,quote,favourite )  values ( '6','(Plz Enter Alfabate)','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( '7','(Plz Enter Alfabate)','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( '8','(Plz Enter Alfabate)','No') ",
                "insert into dbtable ( category,quote,favourite )  values ( '9','(Plz Enter Alfabate)','No') ");
        // The final seed row, category '0', lands at _id 357, so a fresh database holds 357 rows.
        // Inserting or removing a statement anywhere above shifts the _id of every later row, but
        // only on devices whose database is created after the change, because onCreate never runs
        // again on an existing file.
        db.execSQL("insert into dbtable ( category,quote,favourite )  values ( '0','(Plz Enter Alfabate)','No') ");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
