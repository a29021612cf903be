/*
 * Static helpers shared across the app's activities: a "Setting" preferences file, small
 * private-file read and write, Facebook sharing and profile capture, a version check with an
 * update prompt, and dialogs and a popup. The preference methods share the static settings field,
 * which saveSetting, getSetting and getSettingSet load on first use. saveList and clearFavorites
 * read that field without loading it, so one of those three must run first. Each Facebook share
 * call replaces callbackManager. Profile data goes into the static userProfile, and loggedIn is
 * set once it is filled. The dialog and popup helpers swallow any exception they hit.
 */
package anime.dubbed.ads;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import anime.dubbed.R;
import anime.dubbed.model.FacebookUser;
import anime.dubbed.model.RemoteConfig;

public class AppHelper {
    /**
     * A single shared profile that is changed in place by fetchFacebookProfile on a worker thread
     * and by saveFacebookSession; this class never reassigns it.
     */
    public static FacebookUser userProfile =new FacebookUser();
    private static ShareDialog shareDialog;
    /**
     * Replaced by every shareLink and sharePhoto call. The hosting activity must pass its
     * onActivityResult to this instance for share results to be delivered, and a later share call
     * leaves the earlier manager unreferenced here.
     */
    public static CallbackManager callbackManager;
    /**
     * Set true only after fetchFacebookProfile has filled every profile field; nothing in this
     * class sets it back to false.
     */
    public static boolean loggedIn=false;
    /**
     * No code in this class assigns it, and createRemoteConfig returns a separate new instance
     * rather than this one.
     */
    public static RemoteConfig remoteConfig;
    /**
     * Stores one string under key in the "Setting" file and loads the shared settings field on
     * first use. commit writes synchronously, but its success flag is ignored, so a failed write
     * goes unnoticed.
     */
    public static void saveSetting(String key, String value, Activity context){
        if (settings==null){
            settings
                    = context.getSharedPreferences("Setting",
                    Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key,value);
        editor.commit();
    }
    /**
     * Returns null when the key is absent. If the key holds a value of another type, getString
     * throws ClassCastException.
     */
    public static  String getSetting(String key,Activity context){
        if (settings==null){
            settings
                    = context.getSharedPreferences("Setting",
                    Context.MODE_PRIVATE);
        }
        return settings.getString(key,null);
    }
    /**
     * Returns null when the key is absent. Under the SharedPreferences contract, the returned set
     * must not be modified.
     */
    public static Set<String> getSettingSet(String key,Activity context){
        if (settings==null){
            settings
                    = context.getSharedPreferences("Setting",
                    Context.MODE_PRIVATE);
        }
        return settings.getStringSet( key,null);
    }


    /**
     * Replaces the whole private file with value, written in the platform default charset. On any
     * failure the stack trace is printed and the caller is not told.
     */
    public static void writeFile(String value,String fileName,Activity context){
        try {
            FileOutputStream fOut =context. openFileOutput(fileName,
                    Context.MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fOut);
            osw.write(value);
            osw.close();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Returns only the first line of the file, without its line terminator. An empty file gives
     * "", and a missing or unreadable file gives null.
     */
    public static String readFile(String fileName,Activity context){
        try {
            FileInputStream fIn = context.openFileInput(fileName);
            InputStreamReader isr = new InputStreamReader ( fIn ) ;
            BufferedReader buffreader = new BufferedReader ( isr ) ;
           StringBuffer sb=new StringBuffer();
           String line=buffreader.readLine();
           if (line!=null) sb.append(line);
            fIn.close();
            isr.close();
            return sb.toString();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }
    /**
     * Opens the feed share dialog for link and reports success, cancel or error as a toast. A new
     * CallbackManager and ShareDialog are created on every call, so results reach only the latest
     * registration.
     */
    public static void shareLink(Activity activity,String link) {

        callbackManager = CallbackManager.Factory.create();
       shareDialog = new ShareDialog(activity);
       shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
           @Override
           public void onSuccess(Sharer.Result result) {
               Toast.makeText(activity, "Success share", Toast.LENGTH_SHORT).show();
           }

           @Override
           public void onCancel() {
               Toast.makeText(activity, "Cancel Shared", Toast.LENGTH_SHORT).show();
           }

           @Override
           public void onError(FacebookException error) {
               Toast.makeText(activity, "Error Shared : "+error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
           }
       });

       // If this device can't show a link share dialog, nothing is displayed and none of the
       // callbacks above fire.
       if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(link))
                    .build();

           shareDialog.show(linkContent, ShareDialog.Mode.FEED);
       }
    }
    /**
     * Returns the same "Setting" file that the cached field uses, fetched fresh from the context;
     * it does not fill the settings field.
     */
    public static SharedPreferences getSettings(Activity context,String key){
      return context.getSharedPreferences(
                "Setting",
                Context.MODE_PRIVATE);

    }
    /**
     * Works on the preferences object passed in, not on the cached settings field, and writes
     * synchronously.
     */
    public static  void saveToPreferences(String key,SharedPreferences settings, String value,Activity context) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.commit();
    }
    public static String readFromPreferences(String key,SharedPreferences settings,Activity context)  {
        return settings.getString(key, null);
    }
    /**
     * Serializes list to a JSON array with Gson and stores it as a string under key. Because it
     * uses the cached settings field directly, saveSetting, getSetting or getSettingSet must have
     * run earlier in the process, or this throws NullPointerException. Reading the list back needs
     * a Gson TypeToken for the element type, since generic type information is erased at runtime.
     */
    public static <T> void saveList(String key ,List<T> list,Activity context){
        String result = new Gson().toJson(list);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, result);
        editor.commit();
    }
public  static final  String  emailKeyName="KEY_EMAIL_ACC";
    /**
     * Cached handle to the "Setting" preferences file; it stays null until one of the lazy loaders
     * runs.
     */
    private static SharedPreferences settings;
   /**
    * Holds the most recent credits popup so that its OK button can dismiss it.
    */
   static PopupWindow popupWindow;
    /**
     * A new formatter is built on each call because SimpleDateFormat is not thread-safe. The
     * output is a four-digit year, then a zero-padded month and day, separated by slashes, in the
     * default time zone.
     */
    public static String formatDate(Date date){
       SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd");
      return sdf.format(date);
    }
    /**
     * Returns a new RemoteConfig with every object field null and every int field 0; the result is
     * not stored in remoteConfig.
     */
    public static RemoteConfig createRemoteConfig(){
        return new RemoteConfig();
    }
    /**
     * Shows the update dialog only when the installed versionName is lower than version.
     */
    public static void checkAppVersion(Activity activity, String version) {
        PackageInfo pInfo = null;
        PackageManager packageManager = activity.getPackageManager();
        try
        {
            pInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        // The parts between dots are compared as numbers from the left, a missing part counting
        // as 0; for example, "1.10" is above "1.9". A non-numeric part throws
        // NumberFormatException.
        String[] versionAppParts=pInfo.versionName.trim().split("\\.");
        String[] versionRemoteParts=version.split("\\.");
        // The first unequal part decides the result and ends the method. Installed "2.0" against
        // remote "1.9" returns at i=0 with no dialog. Installed "1.2" against "1.2.1" reaches i=2,
        // where 0 < 1, and prompts. Equal versions finish the loop and show nothing.
        for (int i=0;i<Math.max(versionAppParts.length,versionRemoteParts.length);i++){
            int versionAppNumber=i<versionAppParts.length?Integer.parseInt(versionAppParts[i]):0;
            int versionRemote=i<versionRemoteParts.length?Integer.parseInt(versionRemoteParts[i]):0;
            if (versionAppNumber!=versionRemote){
                if (versionAppNumber<versionRemote){
                    showUpdateDialog(activity);
                }
                return;
            }
        }
    }

    /**
     * A prompt that cannot be cancelled and has one button, which opens the store page for this
     * package; the back key and outside touches do not dismiss it.
     */
    private static void showUpdateDialog(final Activity context) {
        try{
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getApplicationContext().getResources().getString(R.string.app_name));
            builder.setMessage(context.getApplicationContext().getResources().getString(R.string.warning_onsignedapp));
            builder.setCancelable(false);
            builder.setPositiveButton(
                    context.getApplicationContext().getResources().getString(R.string.buttonOK),

                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            String appPackageName = context.getPackageName();
                            // The store URI is a prefix taken from a string resource with the
                            // package name appended.
                            String storeUri =context.getResources().getString(R.string.playstorename)+ appPackageName;
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(storeUri));
                                context.startActivity(intent);
                            } catch (android.content.ActivityNotFoundException anfe) {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id="
                                                + appPackageName));
                                context.startActivity(intent);
                            }

                        }
                    });

            builder.create();
            builder.show();
        }
        catch(Exception ex)
        {

        }
    }



    /**
     * Logs, under the tag KeyHash, the Base64 SHA-1 digest of each signing certificate of the
     * package named key. Base64.DEFAULT adds a trailing newline to each logged value. Any failure,
     * including an unknown package, only prints a stack trace.
     */
    public static void printKeyHashes(Activity context, String key) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(key, PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A one-button message dialog titled with the app name that cannot be cancelled. If
     * onClickListener is null, the button simply closes the dialog.
     */
    public static void showAlertDialog(final Activity context, String message, String ok, DialogInterface.OnClickListener onClickListener) {
        try{
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getApplicationContext().getResources().getString(R.string.app_name));
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton(
                    ok,

                    onClickListener);

            builder.create();
            builder.show();
        }
        catch(Exception ex)
        {

        }
    }

    /**
     * Removes the stored "fav_animev" entry synchronously. The settings field must already have
     * been loaded by saveSetting, getSetting or getSettingSet, or this throws
     * NullPointerException.
     */
    public static void clearFavorites() {
        settings.edit().remove("fav_animev").commit();
    }

    /**
     * Both buttons share onClickListener, which tells them apart by its which argument
     * (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE). The dialog can only be closed through
     * one of the buttons.
     */
    public static void showConfirmDialog(final Activity context, String message, String ok, String cancel, DialogInterface.OnClickListener onClickListener) {
        try{
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getApplicationContext().getResources().getString(R.string.app_name));
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton(
                    ok,

                    onClickListener);
            builder.setNegativeButton(
                    cancel,

                    onClickListener);

            AlertDialog dialog = builder.create();
            dialog.show();
        }
        catch(Exception ex)
        {

        }
    }

    /**
     * Shares bitmap as a single photo and lets the SDK choose the dialog mode; a null bitmap does
     * nothing. No callback is registered on this dialog, so no toast reports the result.
     */
    public static void sharePhoto(Activity activity, Bitmap bitmap) {
        if (bitmap!=null){
            SharePhoto photo = new SharePhoto.Builder()
                    .setBitmap(bitmap)
                    .build();
            callbackManager = CallbackManager.Factory.create();
            shareDialog = new ShareDialog(activity);
            ShareMediaContent content = new ShareMediaContent.Builder()
                    .addMedium(photo)
                    .build();
            shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
        }
    }
    /**
     * Converts the display height from pixels to dp, subtracting 0.5 before dividing and then
     * truncating. For example, 1920 px at density 3.0 gives 1919.5 / 3 = 639.83, which returns as
     * 639.
     */
    public static int getScreenHeightDp(Activity context) {
        context.getWindowManager().getDefaultDisplay().getWidth();
        int hpx = context.getWindowManager().getDefaultDisplay().getHeight();
        float density = context.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int)((hpx-.5f) / density);
    }

    /**
     * Shows a centered, focusable popup announcing the credits earned; for example, earn 5
     * displays "+ 5 Credits". context must be an Activity containing R.id.popup_element, and
     * layout must contain txt_credits and btn_ok. Otherwise the exception is swallowed and nothing
     * appears.
     */
    public static void showCreditsPopup(final Context context, int layout, int earn) {
        try {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(layout, ((Activity) context).findViewById(R.id.popup_element));
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // setElevation requires API 21, so older devices show the popup without elevation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                popupWindow.setElevation(5.0f);
            }


            TextView txtCredits = popupView.findViewById(R.id.txt_credits);

            Button btnOk = popupView.findViewById(R.id.btn_ok);
            txtCredits.setText("+ "+earn + " Credits");
            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses whichever popup the static field holds when the button is clicked,
                    // which is the newest one if another popup was opened in the meantime.
                    popupWindow.dismiss();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Returns at once; a new thread copies name, email and picture from profileJson, the link from
     * profile, and the token data into userProfile. profileJson must contain id, email, name,
     * first_name and last_name. A missing key throws JSONException, which keeps any fields already
     * set and leaves loggedIn unchanged. loggedIn is set only after the last field has been
     * written.
     */
    public static void fetchFacebookProfile(final Activity context, final Profile profile, final AccessToken accessToken, JSONObject profileJson) {

                    Thread t=new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        // The picture URL is built from the JSON id with a small size, and only
                        // its string form is stored; nothing is downloaded.
                        URL imageURL = new URL("https://graph.facebook.com/" + profileJson.getString("id") + "/picture?type=small");
                        userProfile.setEmail(profileJson.getString("email"));
                        userProfile.setName(profileJson.getString("name"));
                        userProfile.setFirstName(profileJson.getString("first_name"));
                        userProfile.setLastName(profileJson.getString("last_name"));
                        userProfile.setPicture(imageURL.toExternalForm());
                        userProfile.setUri(profile.getLinkUri().toString());
                        userProfile.setAppId(accessToken.getApplicationId());
                        userProfile.setToken(accessToken.getToken());
                        userProfile.setUserId(accessToken.getUserId());
                        loggedIn = true;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            t.start();




    }

    /**
     * Copies the app id, token and user id from the current access token into userProfile and
     * returns true. With no current token it returns false and leaves the profile untouched. It
     * never changes loggedIn.
     */
    public static boolean saveFacebookSession() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken==null){
            return false;
        }
        AppHelper.userProfile.setAppId(accessToken.getApplicationId());
        AppHelper.userProfile.setToken(accessToken.getToken());
        AppHelper.userProfile.setUserId(accessToken.getUserId());
        return true;
    }
}
