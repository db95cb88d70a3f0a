/*
 * Drives a four-tab score board. The constructor wires the pager, its adapter and the daily,
 * monthly, lifetime and yours tabs. download fetches a server page as text, and parseScores turns
 * that JSON into ScoreEntry lists and notice strings. ScoreTabPopulator calls both, stores the
 * results in this object's public fields, and then posts ScoreTabUpdater runs that read those
 * fields back, so each field is written before the update that reads it is posted. A failed
 * download returns what was read so far, and an empty reply parses to an empty list.
 */
package app.render;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import cz.komurka.space.wars.R;
import cz.komurka.space.wars.SIActivity;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public final class ScoreBoardLoader {
    public ArrayList dailyScores;
    /**
     * Set by parseScores, from element 0 of a row shorter than two elements, when called with
     * index 0.
     */
    public String dailyNotice;
    public final Activity activity;
    /**
     * Written by ScoreTabPopulator's lifetime task before the ScoreTabUpdater that reads it is
     * posted.
     */
    public ArrayList lifetimeScores;
    /**
     * Set by parseScores, from element 0 of a short row, when called with index 1, which is the
     * index the monthly download passes.
     */
    public String lifetimeNotice;
    public final SpinKitView loader;
    /**
     * Written by ScoreTabPopulator's monthly task before the ScoreTabUpdater that reads it is
     * posted.
     */
    public ArrayList monthlyScores;
    public final ViewPager2 pager;
    public final ScreenAdapter pagerAdapter;
    public final LinearLayout scoreLayout;
    public final TabLayout tabLayout;
    /**
     * Read from the worldplayed key by ScoreTabPopulator; left unchanged when that download or
     * parse fails.
     */
    public int totalPlayed;
    public ArrayList yoursScores;

    /**
     * The activity is cast to both SIActivity and FragmentActivity, so it must be both. Its layout
     * must already contain the looked-up ids.
     */
    public ScoreBoardLoader(Activity activity2) {
        this.activity = activity2;
        SIActivity sIActivity = (SIActivity)activity2;
        this.loader = (SpinKitView)sIActivity.findViewById(R.id.loader);
        this.pager = (ViewPager2)sIActivity.findViewById(R.id.pager);
        this.scoreLayout = (LinearLayout)sIActivity.findViewById(R.id.scoreLayout);
        this.pagerAdapter = new ScreenAdapter((FragmentActivity)activity2);
        this.pager.setAdapter(this.pagerAdapter);
        this.tabLayout = (TabLayout)sIActivity.findViewById(R.id.tab_layout);
        TabLayout.Tab dailyTab = this.tabLayout.newTab();
        dailyTab.setIcon(R.drawable.scores_daily);
        // Each tab is checked to belong to this layout before it is added; otherwise construction
        // stops with IllegalArgumentException.
        if (dailyTab.parent == this.tabLayout) {
            this.tabLayout.addTab(dailyTab);
            // Only a tab added to an empty list is selected, so daily starts selected.
            // Same steps for the monthly tab.
            TabLayout.Tab monthlyTab = this.tabLayout.newTab();
            monthlyTab.setIcon(R.drawable.scores_monthly);
            if (monthlyTab.parent == this.tabLayout) {
                this.tabLayout.addTab(monthlyTab);
                TabLayout.Tab lifetimeTab = this.tabLayout.newTab();
                lifetimeTab.setIcon(R.drawable.scores_lifetime);
                if (lifetimeTab.parent == this.tabLayout) {
                    this.tabLayout.addTab(lifetimeTab);
                    TabLayout.Tab yoursTab = this.tabLayout.newTab();
                    yoursTab.setIcon(R.drawable.scores_yours);
                    if (yoursTab.parent == this.tabLayout) {
                        this.tabLayout.addTab(yoursTab);
                        // The page callback and tab listener are registered only after all four
                        // tabs are added, so the selection made while adding the daily tab is not
                        // delivered to them.
                        ViewPager2 viewPager2 = this.pager;
                        androidx.viewpager2.adapter.a_2 pageCallback = new androidx.viewpager2.adapter.a_2(this, 2);
                        viewPager2.registerOnPageChangeCallback(pageCallback);
                        v6.g_2 tabListener = new v6.g_2(this, 1);
                        this.tabLayout.addOnTabSelectedListener(tabListener);
                        return;
                    }
                    throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
                }
                throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
            }
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
    }

    /**
     * Returns the 1-based rank of the first entry whose trimmed name equals the trimmed str, or -1
     * when there is no match or the list is null. E.g. names "a" and "b " with str " b" give 2.
     * Entries must be ScoreEntry objects with non-null names.
     */
    public static int findPosition(String str, ArrayList arrayList) {
        if (arrayList != null) {
            for (int i10 = 0; i10 < arrayList.size(); i10++) {
                if (((ScoreEntry)arrayList.get(i10)).name.trim().equals(str.trim())) {
                    return i10 + 1;
                }
            }
        }
        return -1;
    }

    /**
     * Parses str leniently as a JSON array of string arrays and requires that nothing follows it.
     * Rows with two or more elements become ScoreEntry objects. A shorter row gives a notice from
     * element 0: dailyNotice for index 0, lifetimeNotice for index 1, and dropped for any other
     * index. A null str or an empty document yields an empty list.
     */
    public final ArrayList parseScores(String str, int i10) {
        ArrayList arrayList = new ArrayList();
        Gson gson = new Gson();
        Class type = String[][].class;
        TypeToken<String[][]> typeToken = TypeToken.get(String[][].class);
        Object parsed = null;
        if (str != null) {
            StringReader stringReader = new StringReader(str);
            JsonReader jsonReader = new JsonReader(stringReader);
            // Leniency is reset in finally, so it never stays set after this call, even when parsing
            // throws.
            jsonReader.setLenient(true);
            boolean isEmpty = true;
            try {
                // isEmpty turns false only once a first token is seen, so an EOF after that point
                // means a truncated document and becomes JsonSyntaxException.
                jsonReader.peek();
                isEmpty = false;
                parsed = gson.getAdapter(typeToken).read(jsonReader);
            } catch (EOFException e) {
                // an empty document yields no result
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                throw new AssertionError("AssertionError (GSON 2.10.1): " + e.getMessage(), e);
            } finally {
                jsonReader.setLenient(false);
            }
            if (parsed != null) {
                try {
                    // Any text after the array, such as a second value, fails the call with
                    // JsonSyntaxException.
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        // primitive types are cast through their wrapper class
        if (type == int.class) {
            type = Integer.class;
        } else if (type == float.class) {
            type = Float.class;
        } else if (type == byte.class) {
            type = Byte.class;
        } else if (type == double.class) {
            type = Double.class;
        } else if (type == long.class) {
            type = Long.class;
        } else if (type == char.class) {
            type = Character.class;
        } else if (type == boolean.class) {
            type = Boolean.class;
        } else if (type == short.class) {
            type = Short.class;
        } else if (type == void.class) {
            type = Void.class;
        }
        String[][] strArr = (String[][])type.cast(parsed);
        if (strArr != null) {
            for (String[] strArr2 : strArr) {
                if (strArr2 != null) {
                    // A score row needs at least five elements, since indices 0 to 4 are read, and
                    // a numeric element 1, or Long.parseLong throws NumberFormatException. E.g.
                    // [["x","120","d","t","c"],["note"]] with index 0 gives one entry scoring 120
                    // and sets dailyNotice to "note".
                    if (strArr2.length > 1) {
                        ScoreEntry scoreEntry = new ScoreEntry();
                        scoreEntry.name = strArr2[0];
                        scoreEntry.score = Long.parseLong(strArr2[1]);
                        scoreEntry.date = strArr2[2];
                        scoreEntry.time = strArr2[3];
                        scoreEntry.country = strArr2[4];
                        arrayList.add(scoreEntry);
                    } else if (i10 == 0) {
                        this.dailyNotice = strArr2[0];
                    } else if (i10 == 1) {
                        this.lifetimeNotice = strArr2[0];
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Fetches the page named by str with a blocking GET, with the address passed through serverUrl
     * first. Returns the body's lines joined together. Any exception is printed and swallowed, so
     * the caller gets an empty or partial builder instead of an error.
     */
    public final StringBuilder download(String str) {
        StringBuilder sb2 = new StringBuilder();
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection)new URL(GameUtils.serverUrl("https://scores.example/cosmicwars/".concat(str))).openConnection();
            httpURLConnection.setRequestProperty("User-Agent", "");
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            InputStream inputStream = httpURLConnection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // readLine strips line terminators, so the lines are joined with nothing between
                // them.
                sb2.append(readLine);
            }
            bufferedReader.close();
            httpURLConnection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb2;
    }
}
