/*
 * Follows a name from the search screen through its detail screen to the fact card, then the
 * card's save, background, icon and back actions. search() types the name, picks the gender,
 * confirms the dialog and returns the intent that opens Name_Detail; fact() builds that screen
 * from it, taps Fact and splits the result extra into lines. Expected lines are built from the
 * detail screen's own tables (the personality lists and arrayListF or arrayListM), so the tests
 * check which entries are picked, not their wording. factScreen() builds Fact_Activity straight
 * from a hand-made intent for the card tests.
 */
package com.dranevex.collection.namemeaning;

import static com.dranevex.collection.namemeaning.Screens.idle;
import static com.dranevex.collection.namemeaning.Screens.lastDialog;
import static com.dranevex.collection.namemeaning.Screens.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevex.collection.namemeaning.Activity.Fact_Activity;
import com.dranevex.collection.namemeaning.Activity.MainActivity;
import com.dranevex.collection.namemeaning.Activity.NameSearch_Activity;
import com.dranevex.collection.namemeaning.Activity.Name_Detail;
import com.dranevex.collection.namemeaning.Activity.Result_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.helpers.SharedResources;

@RunWith(RobolectricTestRunner.class)
public class NameFlowTest {

    /**
     * Drawables loaded twice from one resource are distinct objects but share a constant state, so
     * the states are compared rather than the drawables.
     */
    static boolean shows(ImageView view, int drawable) {
        Drawable expected = view.getContext().getDrawable(drawable);
        return view.getDrawable().getConstantState().equals(expected.getConstantState());
    }

    /** Types the name, picks the gender, confirms, and returns what Name_Detail is opened with. */
    static Intent search(String name, boolean female) {
        NameSearch_Activity search = Robolectric.buildActivity(NameSearch_Activity.class).setup().get();
        if (female) {
            // No click is made for male, and fact() then expects the male icon, so male is the
            // starting choice.
            search.femaleIcon.performClick();
        }
        ((EditText) search.findViewById(R.id.etName)).setText(name);
        search.findViewById(R.id.show_btn).performClick();
        Dialog dialog = lastDialog();
        // The confirm dialog quotes the name as typed, without upper-casing: 'anna' gives YOUR
        // NAME IS 'anna' ?.
        assertEquals("YOUR NAME IS '" + name + "' ?", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // lout_rate_us confirms here; Name_Detail is expected only after 3000 ms of looper time.
        dialog.findViewById(R.id.lout_rate_us).performClick();
        idle(3000);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(Name_Detail.class.getName(), detail.getComponent().getClassName());
        return detail;
    }

    /** Name_Detail for the search, then its Fact button: the lines that Fact_Activity gets. */
    static List<String> fact(String name, boolean female) {
        Intent intent = search(name, female);
        Name_Detail detail = Robolectric.buildActivity(Name_Detail.class, intent).setup().get();
        // The detail screen shows the name upper-cased, so "Zoe" appears as ZOE.
        assertEquals(name.toUpperCase(), ((TextView) detail.findViewById(R.id.name)).getText().toString());
        assertTrue(shows(detail.genderIcon, female ? R.drawable.female : R.drawable.male));
        Screens.tap(detail, "Fact");
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(Fact_Activity.class.getName(), next.getComponent().getClassName());
        // The result extra holds newline-separated lines: a header of the name and a personality
        // entry, then one table entry per line.
        return Arrays.asList(next.getStringExtra("result").split("\n"));
    }

    Name_Detail detail(String name, String gender) {
        // Builds Name_Detail directly with the "Name" and "gender" extras that search() passes;
        // the tests also use it to read the lookup tables.
        Intent intent = new Intent().putExtra("Name", name).putExtra("gender", gender);
        return Robolectric.buildActivity(Name_Detail.class, intent).setup().get();
    }

    @Test
    public void annaAsFemaleGetsHerCard() {
        // The header index is the first letter's place from zero, so A picks femalePersonality 0;
        // the other indices fit twice the letter's place from one, A (1) giving 2 and N (14)
        // giving 28, with the odd lines one more.
        List<String> lines = fact("anna", true);
        Name_Detail tables = detail("ANNA", "Female");
        // A and N give 2 and 28, then the halves' odd values 3, 29, 3, 29.
        assertEquals(Arrays.asList("ANNA " + tables.femalePersonality.get(0),
                tables.arrayListF.get(2), tables.arrayListF.get(28), tables.arrayListF.get(3),
                tables.arrayListF.get(29), tables.arrayListF.get(3), tables.arrayListF.get(29)), lines);
    }

    @Test
    public void zoeAsMaleGetsTheLastHeaderAndZWraps() {
        // Typed in mixed case, yet the header reads ZOE; Z picks malePersonality 25, the last
        // letter's entry, and 2 × 26 = 52 wraps to 0.
        List<String> lines = fact("Zoe", false);
        Name_Detail tables = detail("ZOE", "Male");
        // Z, O and E give 0 (52 wrapped), 30 and 10, then 1, 31 and 11.
        assertEquals(Arrays.asList("ZOE " + tables.malePersonality.get(25),
                tables.arrayListM.get(0), tables.arrayListM.get(30), tables.arrayListM.get(10),
                tables.arrayListM.get(1), tables.arrayListM.get(31), tables.arrayListM.get(11)), lines);
    }

    @Test
    public void longNamesKeepSixHalvedValuesWithZInside() {
        Name_Detail detail = detail("ZABCDEFG", "Male");
        // Calls the Fact handler directly with a null view, so this test relies on the handler not
        // using its argument; the lines are read from resultText instead of a started intent.
        detail.Fact(null);
        // More than six letters: the first six (Z, A..E) halved to 1, 3, 5, 7, 9, 11.
        assertEquals(Arrays.asList("ZABCDEFG " + detail.malePersonality.get(25),
                detail.arrayListM.get(1), detail.arrayListM.get(3), detail.arrayListM.get(5),
                detail.arrayListM.get(7), detail.arrayListM.get(9), detail.arrayListM.get(11)),
                Arrays.asList(detail.resultText.toString().split("\n")));
    }

    @Test
    public void factRefusesANameThatDoesNotStartWithALetter() {
        Name_Detail detail = detail("123", "Male");
        Screens.tap(detail, "Fact");
        assertEquals("Enter a name that starts with a letter A-Z", ShadowToast.getTextOfLatestToast());
        // A name starting with a digit only gets a toast: no screen is opened and the detail
        // screen stays open.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void nameSearchIconsEmptyNameNoAndReturn() {
        NameSearch_Activity search = Robolectric.buildActivity(NameSearch_Activity.class).setup().get();
        search.femaleIcon.performClick();
        // Clicking one gender icon updates both, so exactly one shows its selected drawable.
        assertTrue(shows(search.femaleIcon, R.drawable.ic_female_selected) && shows(search.maleIcon, R.drawable.ic_male_unselected));
        search.maleIcon.performClick();
        assertTrue(shows(search.maleIcon, R.drawable.ic_male_selected) && shows(search.femaleIcon, R.drawable.ic_female_unselected));

        // With the name field empty, confirming toasts instead of asking.
        search.showButton.performClick();
        assertEquals("Enter Text First", ShadowToast.getTextOfLatestToast());

        search.nameInput.setText("Ann");
        search.showButton.performClick();
        Dialog dialog = lastDialog();
        // lout_exit is the dialog's refusal: it dismisses the dialog, leaving the search screen as
        // it was.
        dialog.findViewById(R.id.lout_exit).performClick();
        assertFalse(dialog.isShowing());

        search.returnButton.performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(search));
        // Return opens the menu and finishes the search screen.
        assertTrue(search.isFinishing());
    }

    Fact_Activity factScreen() {
        // The result ends in a newline, and the card must show it unchanged, trailing newline
        // included.
        Intent intent = new Intent().putExtra("Name", "ANNA").putExtra("gender", "Female").putExtra("result", "ANNA is smart.\n");
        return Robolectric.buildActivity(Fact_Activity.class, intent).setup().get();
    }

    @Test
    public void factCardSavesAsJpegAndOpensTheResult() {
        Fact_Activity fact = factScreen();
        // Saving by file path under external storage needs legacy storage, which ends past target 29.
        assertEquals(29, fact.getApplicationInfo().targetSdkVersion);
        assertEquals("ANNA", fact.userNameView.getText().toString());
        assertEquals("ANNA is smart.\n", fact.resultView.getText().toString());

        fact.saveButton.performClick();
        Dialog dialog = lastDialog();
        assertEquals("SAVE IMAGE ?", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // Confirming writes the card before any looper time passes; the written file is then
        // available through SharedResources.file.
        dialog.findViewById(R.id.lout_rate_us).performClick();
        File saved = SharedResources.file;
        assertEquals(Screens.folder().getPath(), saved.getParent());
        // The size check requires real image content, not an empty or stub file.
        assertTrue(saved.getName().endsWith(".jpeg") && saved.length() > 1024);
        assertTrue(fact.progressDialog.isShowing());
        idle(3000);
        // The progress dialog stays up through the 3000 ms wait, is gone afterwards, and then
        // Result_Activity opens.
        assertFalse(fact.progressDialog.isShowing());
        assertEquals(Result_Activity.class.getName(), nextScreen(fact));
    }

    @Test
    public void factSaveThatCannotWriteStaysWithAMessage() throws Exception {
        // A file where the folder should be, so the JPEG cannot be written.
        assertTrue(Screens.folder().createNewFile());
        Fact_Activity fact = factScreen();
        fact.saveButton.performClick();
        lastDialog().findViewById(R.id.lout_rate_us).performClick();
        // With a plain file at the folder's path, nothing can be written under it, so saving must
        // toast the failure and not leave the progress dialog showing.
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(fact.progressDialog.isShowing());
    }

    @Test
    public void factBackgroundIconAndNoNetwork() throws Exception {
        Fact_Activity fact = factScreen();
        Drawable.ConstantState first = fact.captureLayout.getBackground().getConstantState();
        boolean changed = false;
        // A click may leave the same background, so the button is clicked up to 20 times until one
        // differs; every click must give the capture layout and the background layout the same
        // drawable.
        for (int i = 0; i < 20 && !changed; i++) {
            fact.changeBackgroundButton.performClick();
            Drawable.ConstantState now = fact.captureLayout.getBackground().getConstantState();
            assertEquals(now, fact.backgroundLayout.getBackground().getConstantState());
            changed = !now.equals(first);
        }
        assertTrue(changed);

        fact.changeIconView.performClick();
        // The icon pick goes through a chooser started for a result; its wrapped intent asks for
        // any image content.
        Intent chooser = shadowOf(fact).getNextStartedActivityForResult().intent;
        Intent gallery = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        Drawable before = fact.userIconView.getDrawable();
        File picked = Screens.savedImage("picked.jpg", 40, 40);
        // Delivers a file URI of a 40x40 image as the pick result; the icon must then show a new
        // drawable whose width matches the picked image.
        shadowOf(fact).receiveResult(chooser, Fact_Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertNotEquals(before, fact.userIconView.getDrawable());
        assertEquals(40, fact.userIconView.getDrawable().getIntrinsicWidth());

        ConnectivityManager cm = (ConnectivityManager) fact.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        fact.saveButton.performClick();
        // With no active network, the save click toasts the offline message.
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void factBackDialogClosesOrFinishes() {
        Fact_Activity fact = factScreen();
        // Back asks first: lout_exit keeps the card open, while lout_rate_us finishes it.
        fact.onBackPressed();
        Dialog dialog = lastDialog();
        dialog.findViewById(R.id.lout_exit).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(fact.isFinishing());
        fact.onBackPressed();
        lastDialog().findViewById(R.id.lout_rate_us).performClick();
        assertTrue(fact.isFinishing());
    }
}
