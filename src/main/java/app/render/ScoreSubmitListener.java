/*
 * Submits a finished game's score when the dialog's button is pressed. It makes sure a device id
 * exists in local settings, builds an MD5 hex hash and two cleaned forms of the nick, and hands
 * them, with level, version, altitude and country, to a ScoreSubmitTask on a new thread. It then
 * saves the raw nick as lastNick and adds the score to the local database with a timestamp.
 */
package app.render;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.format.DateFormat;
import android.widget.EditText;

import cz.komurka.space.wars.SIActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.UUID;

import gl.GlBuffers;

import storage.DbHelper;

public final class ScoreSubmitListener implements DialogInterface.OnClickListener {
    public final SIActivity activity;
    public final EditText nickField;

    public ScoreSubmitListener(SIActivity activity, EditText nickField) {
        this.activity = activity;
        this.nickField = nickField;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        GameRenderer.gameState = 2;
        String nick = nickField.getText().toString();
        int level = SIActivity.selectedLevel;

        DbHelper database = new DbHelper(activity.activity);
        String dscore, deviceuuid;
        // The first submission stores a random UUID; later ones read it back, so a device keeps
        // one id across games.
        try {
            deviceuuid = database.getSetting("", "deviceuuid").toString();
            if (deviceuuid.equals("")) {
                deviceuuid = UUID.randomUUID().toString();
                database.putSetting(deviceuuid,"deviceuuid","String");
            }
        } finally {
            database.closeDb();
        }
        // Drops every non-ASCII character, so accented letters vanish instead of being replaced.
        String nickAscii =  nick.replaceAll("[^\\p{ASCII}]", "");
        String deviceModel = SIActivity.deviceModel;
        dscore = GlBuffers.appendToString(new StringBuilder("4").append(level), deviceModel, "x2X");
        // Stays empty if MD5 is unavailable.
        String hash = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(dscore.getBytes());
            byte[] messageDigest = digest.digest();
            StringBuffer hexString = new StringBuffer();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF stops sign extension, so byte -1 gives "ff" and not
                // "ffffffff"; the padding turns 0xa into "0a", and 16 digest bytes become 32 hex
                // characters.
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2) h = "0" + h;
                hexString.append(h);
            }
            hash = hexString.toString();

        } catch (NoSuchAlgorithmException ex) {
        }
        // dscore is reused here to carry the games-played count that is sent.
        dscore = String.valueOf(SIActivity.gameEngine.gamesPlayed);
        String nickNoAccent = "";

        // accented characters and their plain replacements, matched by index
        String accented = "\u00e1\u00e4\u010d\u010f\u011b\u00e9\u00ed\u013a\u013e\u0148\u00f3\u00f6\u00f4\u0155\u0159\u0161\u0165\u00fa\u00fc\u00fd\u017e\u017a\u00c1\u00c4\u010c\u010e\u011a\u00c9\u00cd\u0139\u0147\u00d3\u00d6\u00d4\u0154\u0158\u00dd\u017d\u0150\u0151\u00d6\u00f6\u0170\u0171\u00dc\u00fc'";
        // Each nick character found in accented is swapped for the character at the same index
        // here. indexOf returns the first match, so a character listed twice always maps by its
        // first position.
        String unaccented = "aacdeeillnooorrstuuyzzAACDEEILNOOORRYZOoOoUuUu`";
        for (int nickLen = 0; nickLen < nick.length(); nickLen++) {
            if (accented.indexOf(nick.charAt(nickLen)) != -1) {
                nickNoAccent = nickNoAccent+unaccented.charAt(accented.indexOf(nick.charAt(nickLen)));
            } else {
                nickNoAccent = nickNoAccent+nick.charAt(nickLen);
            }
        }
        // Anything the table didn't cover is then stripped, as in nickAscii.
        nickNoAccent =  nickNoAccent.replaceAll("[^\\p{ASCII}]", "");

        String versionName = "";
        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ex) {
        }
        int altitude = SIActivity.gameEngine.altitude;
        String country = activity.activity.getResources().getConfiguration().locale.getCountry();
        // Keeps at most two characters; shorter codes, including an empty one, pass through
        // unchanged.
        String country2l = country.length() >= 2 ? country.substring(0, 2) : country;
        // Runs on its own thread, so this click handler returns without waiting for the
        // submission.
        Thread scoreSubmitPopUp = new Thread(new ScoreSubmitTask(activity, level, nickNoAccent, deviceModel, hash, deviceuuid, versionName, dscore, nickAscii, altitude, country2l));
        scoreSubmitPopUp.start();

        // LOCAL DATABASE
        DbHelper database2 = new DbHelper(activity.activity);
        String versionName2 = "";
        try {
            try {
                versionName2 = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException ex) {
            }
            String currentDateandTime = DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date()).toString();
            // The saved lastNick is the raw typed text, not either of the cleaned forms.
            database2.putSetting(nickField.getText().toString(),"lastNick","String");
            String countryFull = activity.activity.getResources().getConfiguration().locale.getCountry();
            String country2l2 = countryFull.length() >= 2 ? countryFull.substring(0, 2) : countryFull;
            // The local entry uses gameEngine.score and the raw nick.
            database2.addScore(nickField.getText().toString(),SIActivity.gameEngine.score,currentDateandTime,versionName2,country2l2);
            nickField.getText().toString();
        } finally {
            database2.closeDb();
        }
    }
}
