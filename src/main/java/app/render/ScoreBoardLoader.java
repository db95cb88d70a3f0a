package app.render;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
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

/**
 * Builds the score screen: four icon tabs over a pager, filled from three downloads. The populator
 * and updater runnables read and write its public fields.
 */
public final class ScoreBoardLoader {
    public ArrayList dailyScores;
    public String dailyNotice;
    public final Activity activity;
    public ArrayList lifetimeScores;
    public String lifetimeNotice;
    public final SpinKitView loader;
    public ArrayList monthlyScores;
    public final ViewPager2 pager;
    public final ScreenAdapter pagerAdapter;
    public final LinearLayout scoreLayout;
    public final TabLayout tabLayout;
    public int totalPlayed;
    public ArrayList yoursScores;

    /**
     * activity must be both an SIActivity and a FragmentActivity, and its layout must hold loader,
     * pager, scoreLayout and tab_layout.
     */
    public ScoreBoardLoader(Activity activity2) {
        this.activity = activity2;
        SIActivity sIActivity = (SIActivity)activity2;
        this.loader = (SpinKitView)sIActivity.findViewById(R.id.loader);
        this.pager = (ViewPager2)sIActivity.findViewById(R.id.pager);
        this.scoreLayout = (LinearLayout)sIActivity.findViewById(R.id.scoreLayout);
        this.pagerAdapter = new ScreenAdapter((FragmentActivity)activity2);
        // The adapter is set here and set again by populator kind 0.
        this.pager.e(this.pagerAdapter);
        this.tabLayout = (TabLayout)sIActivity.findViewById(R.id.tab_layout);
        // Each of the four nested blocks appends one tab in the order daily, monthly, lifetime,
        // yours, matching the icon order used by ScoreTabPopulator.
        v6.c_2 c_2Var = this.tabLayout.f();
        c_2Var.a(R.drawable.scores_daily);
        ArrayList arrayList = this.tabLayout.x;
        boolean isEmpty = arrayList.isEmpty();
        int size = arrayList.size();
        // Only a tab created by this TabLayout may be added; otherwise the matching throw at the
        // end of the nesting fires.
        if (c_2Var.f == this.tabLayout) {
            // The tab goes at the end, so its index equals the old size; the first tab gets index
            // 0.
            c_2Var.d = size;
            arrayList.add(size, c_2Var);
            int size2 = arrayList.size();
            int i10 = -1;
            for (int i11 = size + 1; i11 < size2; i11++) {
                if (((v6.c_2)arrayList.get(i11)).d == this.tabLayout.w) {
                    i10 = i11;
                }
                ((v6.c_2)arrayList.get(i11)).d = i11;
            }
            this.tabLayout.w = i10;
            v6.f fVar = c_2Var.g;
            fVar.setSelected(false);
            fVar.setActivated(false);
            int i12 = c_2Var.d;
            // Starts as wrap width and full height; the check below decides the final width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1);
            TabLayout tabLayout2 = this.tabLayout;
            // Equal shares (width 0, weight 1) only when a0 is 1 and U is 0; otherwise each tab
            // wraps its content.
            if (tabLayout2.a0 != 1 || tabLayout2.U != 0) {
                layoutParams.width = -2;
                layoutParams.weight = 0.0f;
            } else {
                layoutParams.width = 0;
                layoutParams.weight = 1.0f;
            }
            // The tab view goes into z at the same index it has in the list, keeping both in step.
            tabLayout2.z.addView(fVar, i12, layoutParams);
            // Only a tab added to an empty list is selected, so daily starts selected.
            if (isEmpty) {
                TabLayout parent = c_2Var.f;
                if (parent == null) {
                    throw new IllegalArgumentException("Tab not attached to a TabLayout");
                }
                parent.h(c_2Var, true);
            }
            // Same steps for the monthly tab.
            v6.c_2 c_2Var2 = this.tabLayout.f();
            c_2Var2.a(R.drawable.scores_monthly);
            ArrayList arrayList2 = this.tabLayout.x;
            boolean isEmpty2 = arrayList2.isEmpty();
            int size3 = arrayList2.size();
            if (c_2Var2.f == this.tabLayout) {
                c_2Var2.d = size3;
                arrayList2.add(size3, c_2Var2);
                int size4 = arrayList2.size();
                int i13 = -1;
                for (int i14 = size3 + 1; i14 < size4; i14++) {
                    if (((v6.c_2)arrayList2.get(i14)).d == this.tabLayout.w) {
                        i13 = i14;
                    }
                    ((v6.c_2)arrayList2.get(i14)).d = i14;
                }
                this.tabLayout.w = i13;
                v6.f fVar2 = c_2Var2.g;
                fVar2.setSelected(false);
                fVar2.setActivated(false);
                int i15 = c_2Var2.d;
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -1);
                TabLayout tabLayout3 = this.tabLayout;
                if (tabLayout3.a0 != 1 || tabLayout3.U != 0) {
                    layoutParams2.width = -2;
                    layoutParams2.weight = 0.0f;
                } else {
                    layoutParams2.width = 0;
                    layoutParams2.weight = 1.0f;
                }
                tabLayout3.z.addView(fVar2, i15, layoutParams2);
                if (isEmpty2) {
                    TabLayout parent = c_2Var2.f;
                    if (parent == null) {
                        throw new IllegalArgumentException("Tab not attached to a TabLayout");
                    }
                    parent.h(c_2Var2, true);
                }
                // Same steps for the lifetime tab.
                v6.c_2 c_2Var3 = this.tabLayout.f();
                c_2Var3.a(R.drawable.scores_lifetime);
                ArrayList arrayList3 = this.tabLayout.x;
                boolean isEmpty3 = arrayList3.isEmpty();
                int size5 = arrayList3.size();
                if (c_2Var3.f == this.tabLayout) {
                    c_2Var3.d = size5;
                    arrayList3.add(size5, c_2Var3);
                    int size6 = arrayList3.size();
                    int i16 = -1;
                    for (int i17 = size5 + 1; i17 < size6; i17++) {
                        if (((v6.c_2)arrayList3.get(i17)).d == this.tabLayout.w) {
                            i16 = i17;
                        }
                        ((v6.c_2)arrayList3.get(i17)).d = i17;
                    }
                    this.tabLayout.w = i16;
                    v6.f fVar3 = c_2Var3.g;
                    fVar3.setSelected(false);
                    fVar3.setActivated(false);
                    int i18 = c_2Var3.d;
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -1);
                    TabLayout tabLayout4 = this.tabLayout;
                    if (tabLayout4.a0 != 1 || tabLayout4.U != 0) {
                        layoutParams3.width = -2;
                        layoutParams3.weight = 0.0f;
                    } else {
                        layoutParams3.width = 0;
                        layoutParams3.weight = 1.0f;
                    }
                    tabLayout4.z.addView(fVar3, i18, layoutParams3);
                    if (isEmpty3) {
                        TabLayout parent = c_2Var3.f;
                        if (parent == null) {
                            throw new IllegalArgumentException("Tab not attached to a TabLayout");
                        }
                        parent.h(c_2Var3, true);
                    }
                    // Same steps for the yours tab.
                    v6.c_2 c_2Var4 = this.tabLayout.f();
                    c_2Var4.a(R.drawable.scores_yours);
                    ArrayList arrayList4 = this.tabLayout.x;
                    boolean isEmpty4 = arrayList4.isEmpty();
                    int size7 = arrayList4.size();
                    if (c_2Var4.f == this.tabLayout) {
                        c_2Var4.d = size7;
                        arrayList4.add(size7, c_2Var4);
                        int size8 = arrayList4.size();
                        int i19 = -1;
                        for (int i20 = size7 + 1; i20 < size8; i20++) {
                            if (((v6.c_2)arrayList4.get(i20)).d == this.tabLayout.w) {
                                i19 = i20;
                            }
                            ((v6.c_2)arrayList4.get(i20)).d = i20;
                        }
                        this.tabLayout.w = i19;
                        v6.f fVar4 = c_2Var4.g;
                        fVar4.setSelected(false);
                        fVar4.setActivated(false);
                        int i21 = c_2Var4.d;
                        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-2, -1);
                        TabLayout tabLayout5 = this.tabLayout;
                        if (tabLayout5.a0 != 1 || tabLayout5.U != 0) {
                            layoutParams4.width = -2;
                            layoutParams4.weight = 0.0f;
                        } else {
                            layoutParams4.width = 0;
                            layoutParams4.weight = 1.0f;
                        }
                        tabLayout5.z.addView(fVar4, i21, layoutParams4);
                        if (isEmpty4) {
                            TabLayout parent = c_2Var4.f;
                            if (parent == null) {
                                throw new IllegalArgumentException("Tab not attached to a TabLayout");
                            }
                            parent.h(c_2Var4, true);
                        }
                        ViewPager2 viewPager2 = this.pager;
                        // Page and tab-selection callbacks are registered only after all four tabs
                        // exist.
                        androidx.viewpager2.adapter.a_2 pageCallback = new androidx.viewpager2.adapter.a_2(this, 2);
                        ((ArrayList) viewPager2.y.b).add(pageCallback);
                        v6.g_2 tabListener = new v6.g_2(this, 1);
                        ArrayList selectedListeners = this.tabLayout.g0;
                        // The contains check keeps at most one registration per equal listener.
                        if (!selectedListeners.contains(tabListener)) {
                            selectedListeners.add(tabListener);
                        }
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
     * 1-based rank of the first entry whose trimmed name equals the trimmed nick, e.g. a match at
     * index 0 gives 1. Returns -1 for a null list or no match; str must not be null.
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
     * Parses a JSON array of string arrays. Rows with more than one cell are read as name, score,
     * date, time, country from cells 0 to 4. A one-cell row is a notice, kept in dailyNotice for
     * flag 0, in lifetimeNotice for flag 1 and dropped otherwise. Null rows are skipped, and a
     * null or empty body gives an empty list.
     */
    public final ArrayList parseScores(String str, int i10) {
        ArrayList arrayList = new ArrayList();
        z3.n_2 gson = new z3.n_2();
        Class type = String[][].class;
        w8.a_2 typeToken = new w8.a_2(String[][].class);
        Object parsed = null;
        if (str != null) {
            StringReader stringReader = new StringReader(str);
            x8.a_2 jsonReader = new x8.a_2(stringReader);
            // x is reset in finally, so it never stays set after this call, even when parsing
            // throws.
            jsonReader.x = true;
            boolean isEmpty = true;
            try {
                jsonReader.v();
                // Cleared only after the first token is peeked, so an EOF past that point counts
                // as a truncated document rather than an empty one.
                isEmpty = false;
                parsed = gson.t(typeToken).a(jsonReader);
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
                jsonReader.x = false;
            }
            // Once a value was read, any trailing content before end of input is rejected.
            if (parsed != null) {
                try {
                    if (jsonReader.v() != 10) {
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
                    if (strArr2.length > 1) {
                        ScoreEntry scoreEntry = new ScoreEntry();
                        scoreEntry.name = strArr2[0];
                        // The score must parse as a long; otherwise a NumberFormatException
                        // propagates to the caller.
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
     * GET of a path under the scores base URL. Line breaks are dropped when lines are joined. Any
     * failure is logged and returns what was read so far, which may be empty.
     */
    public final StringBuilder download(String str) {
        StringBuilder sb2 = new StringBuilder();
        try {
            // str is appended unencoded, so it must already be a valid path.
            HttpURLConnection httpURLConnection = (HttpURLConnection)new URL("https://scores.example/cosmicwars/".concat(str)).openConnection();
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
                sb2.append(readLine);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb2;
    }
}
