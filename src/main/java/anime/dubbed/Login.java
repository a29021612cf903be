/*
 * The launcher activity. A session that already exists skips sign-in and goes straight to the home
 * screen. Otherwise a login callback is registered and the button starts the Facebook login. On
 * success a Graph "me" request fetches the user's JSON, which AppHelper stores with the profile
 * and token before the home screen opens. Cancel and error do nothing, so the user stays on this
 * screen and can tap again.
 */
package anime.dubbed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

import java.util.Arrays;

import anime.dubbed.ads.AppHelper;

/**
 * The launcher. A saved Facebook session opens the home screen at once; otherwise the button
 * signs in, the profile is stored in AppHelper.userProfile and the home screen opens.
 */
public class Login extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, so a signed-in user never sees the login layout.
        if (AppHelper.saveFacebookSession()) {
            openHome();
            return;
        }
        setContentView(R.layout.activity_login);
        // The SDK delivers a login result to the callback below only when the activity result is
        // passed to this manager's onActivityResult.
        AppHelper.callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(AppHelper.callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(final LoginResult loginResult) {
                        // executeAsync returns at once; onCompleted runs when the answer arrives,
                        // so the home screen opens only after the profile has been handed over.
                        GraphRequest.newMeRequest(loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object) {
                                        AppHelper.fetchFacebookProfile(Login.this, Profile.getCurrentProfile(),
                                                loginResult.getAccessToken(), object);
                                        openHome();
                                    }
                                }).executeAsync();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException error) {
                    }
                });
        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks only for the public profile and email permissions; the result comes back
                // through the callback registered above.
                LoginManager.getInstance().logInWithReadPermissions(Login.this,
                        Arrays.asList("public_profile", "email"));
            }
        });
    }

    private void openHome() {
        startActivity(new Intent(this, CategoryMain.class));
        // finish removes Login from the back stack, so Back from the home screen leaves the app
        // instead of coming back here.
        finish();
    }
}
