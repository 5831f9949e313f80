/*
 * Shows the name and gender it was started with, and offers two actions. Fact turns the name into
 * a personality text, and Meaning hands the name on to Edit_Activity. Fact keeps each character
 * once, in order of first appearance, and maps the letters through LetterValueTable to exactly six
 * numbers. Each number picks a line from a 52-entry phrase list for the gender, and a header
 * phrase is chosen from the numeric value of the name. onCreate must fill the four phrase lists
 * and read personName and gender from the intent before Fact can run, because Fact indexes those
 * lists and reads both fields. Both actions finish this activity after starting the next one.
 */
package com.dranevex.collection.namemeaning.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.helpers.LetterValueTable;

import com.dranevex.collection.namemeaning.R;
import com.dranevex.collection.namemeaning.ads.BannerAdLoader;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class Name_Detail extends AppCompatActivity {

    /**
     * Both values are read from the intent extras in onCreate. When the screen is opened from
     * NameSearch_Activity, personName is already in upper case.
     */
    public String gender,personName;
    public FrameLayout adContainer;
    public BannerAdLoader adLoader;
    public TextView nameView;
    public ProgressDialog progressDialog;
    /**
     * Rebuilt from scratch on every Fact call and passed on as the "result" extra.
     */
    public StringBuilder resultText;
    /**
     * arrayListM and arrayListF each hold 52 body phrases indexed by the six numbers.
     * malePersonality and femalePersonality each hold 26 header phrases.
     */
    public ArrayList<String> arrayListM = new ArrayList<String>();
    public ArrayList<String> malePersonality = new ArrayList<String>();
    public ArrayList<String> arrayListF =new ArrayList<String>();
    public ArrayList<String> femalePersonality = new ArrayList<String>();
    public ImageView genderIcon;

    /**
     * Takes a View, so it can serve as a click handler. It builds the text for the current gender
     * and then replaces this screen with Fact_Activity.
     */
    public void Fact(View view) {
        LetterValueTable letterTable = new LetterValueTable();
        // The header phrase comes from the first character, and the numbers need a letter.
        if (letterTable.letterToNumber(personName) == 0) {
            Toast.makeText(this, "Enter a name that starts with a letter A-Z", Toast.LENGTH_LONG).show();
            return;
        }
        char[] name = personName.toCharArray();
        // LinkedHashSet drops repeated characters but keeps the order of first appearance. The
        // comparison is case-sensitive, so "ANNA" gives "AN" while "Anna" gives "Ana", and in
        // "Ana" 'A' and 'a' both match the same table entry and add the same number twice.
        LinkedHashSet<Character> nameSet = new LinkedHashSet<Character>();
        for (int i = 0; i < name.length; i++) {
            nameSet.add(name[i]);
        }
        StringBuilder sb = new StringBuilder();
        for (Character ch : nameSet) {
            sb.append(ch);
        }
        String letters = sb.toString();
        ArrayList<Integer> numbers = new ArrayList<>();
        // Numbers are produced in the order of the deduplicated characters, and only the first six
        // of them take part in what follows.
        for (int i = 0; i < letters.length(); i++) {
            char letter = letters.charAt(i);
            // Each distinct character is matched case-insensitively against letterTable.letters and
            // adds its evenValues entry, with Z's 52 wrapped to 0 so that it stays inside the
            // 52-entry lists. Only the first match counts, and characters not in the table, such as
            // spaces, add nothing.
            for (int j = 0; j < letterTable.letters.length; j++) {
                if (letterTable.letters[j].equalsIgnoreCase(String.valueOf(letter))) {
                    // The modulus is arrayListM.size() for both genders, which works for the
                    // female list because arrayListF also holds 52 entries.
                    numbers.add(letterTable.evenValues[j] % arrayListM.size());
                    break;
                }
            }
        }
        // Brings the list to exactly six numbers. The first character matched, so the list is not
        // empty.
        if (numbers.size() < 6) {
            // The padding reads numbers.get(i) while the list grows, so each new value is
            // oddValues[n/2] of the value at position i. Example: with four numbers [a,b,c,d], t
            // is 2, and oddValues[a/2] and oddValues[b/2] are appended. With a single number [a],
            // each added value feeds the next step: oddValues[a/2] = x, then oddValues[x/2], and
            // so on until there are six.
            int t = 6 - numbers.size();
            for (int i = 0; i < t; i++) {
                int index = numbers.get(i) / 2;
                numbers.add(letterTable.oddValues[index]);
            }
        } else if (numbers.size() > 6) {
            // Above six, the first six numbers are each replaced by oddValues[n/2], and the rest
            // are dropped. For example, eight letters give six oddValues entries.
            ArrayList<Integer> tempList = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                int index = numbers.get(i) / 2;
                tempList.add(letterTable.oddValues[index]);
            }
            // At exactly six, neither branch runs, and the evenValues results are used directly.
            numbers = tempList;
        }
        // headerIndex picks the header phrase. Both personality lists hold 26 entries, so it must
        // fall in 0..25.
        int headerIndex = letterTable.letterToNumber(personName) - 1;
        // The header is the name followed by a space and the phrase, so a phrase that starts with
        // "'s" is printed with a space before it.
        resultText = new StringBuilder();
        // Only the exact string "Male" takes this branch. Any other value, including null-free
        // values such as "Female", uses the female lists.
        if (gender.equals("Male")){
            resultText.append(personName + " " + malePersonality.get(headerIndex) + "\n");
            // Each of the six numbers indexes a 52-entry phrase list; every value above is within
            // 0..51. A repeated number repeats the same line.
            for (int i = 0; i < numbers.size(); i++) {
                int n = numbers.get(i);
                resultText.append(arrayListM.get(n) + "\n");
            }
            // Logged under the tag "data", and only in the male branch.
            Log.d("data",resultText.toString());
        }
        else {
            // Same layout as the male branch: a header line, then six body lines from arrayListF.
            resultText.append(personName + " " + femalePersonality.get(headerIndex) + "\n");
            for (int i = 0; i < numbers.size(); i++) {
                int n = numbers.get(i);
                resultText.append(arrayListF.get(n) + "\n");
            }
        }
        // Hands over the upper-case name, the gender and the finished text. finish() then removes
        // this screen, so back from Fact_Activity does not return here.
        Intent intent = new Intent(Name_Detail.this, Fact_Activity.class);
        intent.putExtra("Name", personName.toUpperCase());
        intent.putExtra("gender",gender);
        intent.putExtra("result",resultText.toString());
        startActivity(intent);
        finish();
    }

    /**
     * Hands the upper-case name and gender to Edit_Activity and finishes, without touching the
     * phrase lists.
     */
    public void Meaning(View view) {
        Intent intent = new Intent(Name_Detail.this, Edit_Activity.class);
        intent.putExtra("Name", personName.toUpperCase());
        intent.putExtra("gender",gender);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name__detail);
        adContainer = findViewById(R.id.fn_adplaceholder);
        // The banner loader is given the placeholder container, into which it loads the ad.
        adLoader = new BannerAdLoader(this);
        adLoader.load(adContainer);

        // 26 header phrases for each gender. The position in the list is the value that
        // letterToNumber(name) - 1 must give for the phrase to be shown.
        malePersonality.add("is handsome, he knows it, but he is always flattered when someone notices.");
        malePersonality.add("has a kind heart, and is family oriented.");
        malePersonality.add("has big dreams, and he can make them come true.");
        malePersonality.add("is dutiful and will never put his own thoughts and feelings before his loved ones.");
        malePersonality.add("is a great listener and you can always trust him with anything.");
        malePersonality.add("is completely down to earth and sweet and kind. He is the best friend anybody could ever wish for!");
        malePersonality.add("is the best!");
        malePersonality.add("is a great person who will be the best friend you ever had once you crack his hard outer shell.");
        malePersonality.add("is fun and playful, but has a serious side.");
        malePersonality.add("likes to keep his circle tight and small, he is picky about who he trusts, and isnt fond of large circles.");
        malePersonality.add("is very passionate and romantic and emotional too!");
        malePersonality.add("is good looking, polite, and just all round plain awesome.");
        malePersonality.add("is smart, talented and humorous guy, who likes to take charge.");
        malePersonality.add("is a guy who is not really insecure and is quite protective sometimes.");
        malePersonality.add("is holds his emotions and true feelings back.");
        malePersonality.add("is very protective of what he cares for.");
        malePersonality.add("is a nice guy,who respect the feelings of girls.");
        malePersonality.add("is good looking personality,charming,smart.");
        malePersonality.add("is makes you smile with all your heart and you love him and never want to loose him.");
        malePersonality.add("doesn't know how valuable he really is so make him realise his worth.");
        malePersonality.add("is a very unique and interesting person.");
        malePersonality.add("is liked by everyone and also has a great taste in fashion.");
        malePersonality.add("will do anything for friends.");
        malePersonality.add("is an achiever and the best person you turn to when you need a shoulder to cry on.");
        malePersonality.add("just hold on tight and never let go cause he is a gem.");
        malePersonality.add("thinks about only the lucky girl he loves and no one else.");
        // female
        femalePersonality.add("'s Run the world, and always get what they desire.");
        femalePersonality.add("is smart, funny and beautiful.");
        femalePersonality.add("is an amazing friend and she will always be there for you.");
        femalePersonality.add("is a great listener and you can always trust her with anything.");
        femalePersonality.add("is completely down to earth and sweet and kind.");
        femalePersonality.add("is the best friend anybody could ever wish for!");
        femalePersonality.add("is the definition of compassion.");
        femalePersonality.add("is a very sexy GIRL.");
        femalePersonality.add("is really nice, loud, and very sociable.");
        femalePersonality.add("will be there for you no matter what.");
        femalePersonality.add("is unique in every way starting from her name to her looks and personality.");
        femalePersonality.add("has a rocket model body that makes other girls jealous, but she is very modest.");
        femalePersonality.add("is funny as hell.");
        femalePersonality.add("is the best person ever.");
        femalePersonality.add("is smart beautiful kind and caring. ");
        femalePersonality.add("is a kind and caring person.");
        femalePersonality.add("is a very smart, sweet, good looking and extremely intelligent girl.");
        femalePersonality.add("loves music.");
        femalePersonality.add("is the girl that will change the world.");
        femalePersonality.add("is funny smart beautiful and the coolest and most amazing girl you'll ever meet.");
        femalePersonality.add("is a smart and sweet person.");
        femalePersonality.add("is a girl you will want to hold close forever.");
        femalePersonality.add("has beautiful hairs.");
        femalePersonality.add("is into trends, but also stand out of the crowd. No matter where she is, she is noticed, and likes it that way.");
        femalePersonality.add("is the best kind of person that you will ever meet.");
        femalePersonality.add("is beautiful, lovely body and lovely personality.");

        /*mname*/
        arrayListM.add("A fun energetic guy, this guy just oozes charisma.");
        arrayListM.add("Cuddly like a teddy bear but strong like a man, he is loveable, caring, but also tough and protective.");
        arrayListM.add("Strong opinions but has an open mind.");
        arrayListM.add("Will insist that he is a piece of hard candy, but if you dig deep enough he's got a soft chewy center.");
        arrayListM.add("Not a fan of romantic commitments but deeply committed to his fail out and friends.");
        arrayListM.add("He's just too good to be true. A true legend.");
        arrayListM.add("A guy with a big heart.");
        arrayListM.add("Usually loves hugs and respects people and girls a lot.");
        arrayListM.add("Girls really dig a guy like him cuz he's got most of the skills...");
        arrayListM.add("Girls really wish to have a man who is protective enough and secure enough.");
        arrayListM.add("One of the sweetest Guys you will come across although.");
        arrayListM.add("Wise enough to overcome every situation.");
        arrayListM.add("Very rare though, he is usually a very sweet person and is protective when it comes to his friends.");
        arrayListM.add("One of the most wonderful person you will ever meet in your life.");
        arrayListM.add("Extremely smart, loving and knowledgeable person.");
        arrayListM.add("He's adorable he's hot he's everything a girl craves for.");
        arrayListM.add("If u r his girl he'll take care of u like a little princess of his.");
        arrayListM.add("The epitome of cool. Often used to denote someone whose very understanding.");
        arrayListM.add("This Person is always well dressed and very loved.");
        arrayListM.add("The person who radiates happiness.");
        arrayListM.add("Keep him in your life when he comes across you. You might regret leaving him.");
        arrayListM.add("Will make you a laugh a lot.");
        arrayListM.add("A handsome man with perfect smile.");
        arrayListM.add("A handsome, charming man,full of joy.");
        arrayListM.add("Is a healer of hearts.");
        arrayListM.add("Rude and arrogant but he is the best and thus has many enemies.");
        arrayListM.add("A perfect blend of brains and strength.");
        arrayListM.add("Everyone likes him.");
        arrayListM.add("He falls in love very quick and sticks with one girl if he likes her.");
        arrayListM.add("He is a perfectionist.");
        arrayListM.add("He is a strong hearted charming person.");
        arrayListM.add("Is a healer of hearts.");
        arrayListM.add("The kind of person who is one in million.");
        arrayListM.add("A very awesome personwho is well rounded and good at everythng.");
        arrayListM.add("Someone who has many dreams and desires.");
        arrayListM.add("He holds his emotions and true feelings back hes very protective of what he cares for.");
        arrayListM.add("He is a great person who will be the best friend you ever had once you crack his hard outer shell.");
        arrayListM.add("He is fun and playful, but has a serious side.");
        arrayListM.add("He is good looking, polite, and just all round plain awesome.");
        arrayListM.add("A smart, talented and humorous guy, who likes to take charge.");
        arrayListM.add("Destined to become a person who does not have an average job.");
        arrayListM.add("He thinks about only the lucky girl he loves and no one else.");
        arrayListM.add("Rude and arrogant but he is the best and thus has many enemies.");
        arrayListM.add("Will do anything for friends");
        arrayListM.add("He is liked by everyone and also has a great taste in fashion.");
        arrayListM.add("He doesn't know how valuable he really is so make him realise his worth.");
        arrayListM.add("He makes you smile with all your heart and you love him and never want to loose him.");
        arrayListM.add("A nice guy,who respect the feelings of girls, good looking personality,charming,smart.");
        arrayListM.add("You want to be like this guy, he's just too good to be true. A true legend.");
        arrayListM.add("Very passionate and romantic and emotional too!");
        arrayListM.add("He has big dreams, and he can make them come true.");
        arrayListM.add("He is beautiful and will never put his own thoughts and feelings before his loved ones.");


        /*fname*/
        arrayListF.add("She is really funny and sarcastic but really sweet and kindhearted at the same time.");
        arrayListF.add("The person who radiates happiness");
        arrayListF.add("She makes you smile with all your heart and you love her and never want to loose her.");
        arrayListF.add("The queen of real goon nation and one of a kind. Never less than awesome.");
        arrayListF.add("She can do whatever she puts her mind to and she is not a quitter, she does not give up easily on anything or anyone.");
        arrayListF.add("She's the kind of girl who's so loveable that everyone likes her.");
        arrayListF.add("She's beautiful, talented and intelligent af You can not ignore a.");
        arrayListF.add("She's such a good friend that when she says that she's going to be there for you, she will, till the very end she'll be there for you, if you ever have a.");
        arrayListF.add("In your life, be grateful.");
        arrayListF.add("Can't be wholly defined in few words because she's so close to perfection that any words for her just won't be good enough.");
        arrayListF.add("Might come off as indifferent and impatient occasionally but it's only because they are working for greater good which takes a lot of effort.");
        arrayListF.add("Have a lot of talent in the arts and performance arts and have quite a lot of sports potential that they may/may not put to use.");
        arrayListF.add("Has a graceful and sophisticated yet simple charm and is naturally beautiful.");
        arrayListF.add("One of the most unique girl you'll ever meet.");
        arrayListF.add("She Helps everyone great friend crazy about many things.");
        arrayListF.add("Always will have your back no matter who you are unless you get on her bad; once you on her bad side there's no coming back.");
        arrayListF.add("She'll leave you coming back for more; wanted by many.");
        arrayListF.add("Someone who loves and cares for everyone.");
        arrayListF.add("Out of anyone any guy would be lucky to be with her or even have her as a friend.");
        arrayListF.add("The most beautiful eyes in the whole wide world. They look like stars and if you look to deep you'll get lost in them.");
        arrayListF.add("If you know her you wouldn't want to lose her in your life.");
        arrayListF.add("The best friend you'll ever meet.");
        arrayListF.add("Hard exterior but if you tunnel through you'll find a sweet, sensitive, wondeful soul.");
        arrayListF.add("Black hair, brown eyes, falls in love hard and fast but won't admit it.");
        arrayListF.add("Smart and out to prove the world wrong.");
        arrayListF.add("She have elegance, charm and good taste, are naturally kind, very gentle, and lovers of beauty.");
        arrayListF.add("Diplomaitic and urbane.");
        arrayListF.add("Easygoing and sociable.");
        arrayListF.add("Idealistic and peaceable.");
        arrayListF.add("Quiet with the ones she is unfamiliar with, and ecstatic with those she prizes.");
        arrayListF.add("'s are absolutely stunning, gorgeous, and alluring.");
        arrayListF.add("Their eyes, eyebrows, and overall facial structure are striking.");
        arrayListF.add("'s are extremely caring, affable, and they are very sensitive but tend to hide it.");
        arrayListF.add("They are logical, understanding, and see through any trick or gig you try to pull on them.");
        arrayListF.add("They usually have trouble expressing their emotions in real life, but it takes the right person to see through this barrier and into their true hearts.");
        arrayListF.add("She can talk to basically anything or anyone for hours.");
        arrayListF.add("Modest, but also speak her mind in a way that others can't.");
        arrayListF.add("Too perfect to describe.");
        arrayListF.add("Cute and caring. One of the nicest people you'll meet.");
        arrayListF.add("Always genuine and will try and help out if you're in need.");
        arrayListF.add("You'll fall in love as soon as you meet.");
        arrayListF.add("Be careful because if you break her heart, she'll find it hard to forgive you.");
        arrayListF.add("Has an amazing personality. Also funny and fun to be around.");
        arrayListF.add("Is worthy of being a friend for quite a long time.");
        arrayListF.add("Is overall funny, kind, a savage, intelligent and just overall an amazing person.");
        arrayListF.add("Is extremely smart, loving and knowledgeable person.");
        arrayListF.add("Very rare though, she is usually a very sweet person and is protective when it comes to her friends.");
        arrayListF.add("Keep her in your life when she comes across you. You might regret leaving her.");
        arrayListF.add("Is a very smart and caring person.");
        arrayListF.add("She cares about her family and her friends and is a person who is trustworthy.");
        arrayListF.add("Is funny and she will make you laugh in the hardest times because she loves to see people smile.");
        arrayListF.add("Is a very good listener and will give the best advices.");

        // Created with its message here, but not shown anywhere in this class.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait Show Ads...");
        genderIcon  = findViewById(R.id.ic_male_female);

        // getExtras returns null when the starting intent carries no extras. Both keys are written
        // by NameSearch_Activity before it starts this screen.
        Bundle extras = getIntent().getExtras();
        personName = extras.getString("Name");
        gender=extras.getString("gender");

        nameView = (TextView)findViewById(R.id.name);

        // The name is shown exactly as received, with no further case change.
        nameView.setText(personName);

        // Only the exact string "Female" shows the female drawable. Every other value shows the
        // male one.
        if(gender.equals("Female")){
            genderIcon.setImageResource(R.drawable.female);
        }else{
            genderIcon.setImageResource(R.drawable.male);
        }
    }
}
