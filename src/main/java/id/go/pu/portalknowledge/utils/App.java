/*
 * Keeps the signed-in account's fields in memory on the application object and mirrors them to a
 * private SharedPreferences file named by a string resource. onCreate stores the static instance
 * and opens the preferences together with one shared editor. readData copies stored values into
 * the fields, saveData writes them back, and removeData empties the file. Static helpers build an
 * OkHttp client with one-minute timeouts and a logging interceptor, and return a fixed page size
 * of 10.
 */
package id.go.pu.portalknowledge.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDexApplication;

import id.go.pu.portalknowledge.R;
import id.go.pu.portalknowledge.constants.Const;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class App extends MultiDexApplication implements Const {
    public static final String TAG = App.class.getSimpleName();
    /**
     * Set in onCreate, so getInstance returns null if it is called before the application has been
     * created.
     */
    private static App mInstance;

    /**
     * These defaults match the fallbacks that readData uses for missing keys, so a fresh install
     * and a cleared file look the same.
     */
    private int userId=0;
    private int status=0;
    private int instansi=0;
    private int status_sso=0;
    private String token="";
    private String oauth_uid="";
    private String oauth_provider="";
    private String fullName="";
    private String email="";
    private String urlFoto="";
    private boolean isLogin=false;

    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;

    @Override
    public void onCreate() {
        super.onCreate();

        mInstance = this;

        // readData, saveData and removeData all depend on these two fields, so none of them can
        // run before onCreate.
        sharedPref = getSharedPreferences(getString(R.string.settings_file), Context.MODE_PRIVATE);
        // A single editor is reused, which means edits from saveData and removeData share one
        // pending batch.
        editor = sharedPref.edit();

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public static synchronized App getInstance() {
        return mInstance;
    }

    public static HttpLoggingInterceptor getLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(getInterceptorLevel());
        return httpLoggingInterceptor;
    }

    public static HttpLoggingInterceptor.Level getInterceptorLevel() {
        // With NONE the interceptor logs nothing, so requests are never written to the log.
        return HttpLoggingInterceptor.Level.NONE;
    }

    public static OkHttpClient getClient() {
        // A new client is built on each call, and each read, write and connect phase may take up
        // to one minute before it times out.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(getLoggingInterceptor());

        return builder.build();
    }

    public static int getPageSize() {
        // A fixed number of items per page for paged requests.
        return  10;
    }
    // Getters
    public  int getUserId() {
        return userId;
    }

    public  int getStatus() {
        return status;
    }

    public  int getStatus_sso() {
        return status_sso;
    }

    public  int getInstansi() {
        return instansi;
    }

    public  String getToken() {
        return token;
    }

    public  String getOauth_uid() {
        return oauth_uid;
    }

    public  String getOauth_provider() {
        return oauth_provider;
    }

    public  String getFullName() {
        return fullName;
    }

    public  String getEmail() {
        return email;
    }

    public  String getUrlFoto() {
        return urlFoto;
    }

    public  boolean isLogin() {
        return isLogin;
    }

    // Setters
    public  void setUserId(int userId) {
        this.userId = userId;
    }

    public  void setStatus(int status) {
        this.status = status;
    }

    public  void setStatus_sso(int status_sso) {
        this.status_sso = status_sso;
    }

    public  void setInstansi(int instansi) {
        this.instansi = instansi;
    }

    public  void setToken(String token) {
        this.token = token;
    }

    public  void setOauth_uid(String oauth_uid) {
        this.oauth_uid = oauth_uid;
    }

    public  void setOauth_provider(String oauth_provider) {
        this.oauth_provider = oauth_provider;
    }

    public  void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public  void setEmail(String email) {
        this.email = email;
    }

    public  void setUrlFoto(String urlFoto) {
        this.urlFoto = urlFoto;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    /**
     * Missing keys fall back to false, 0 or "", so calling this after removeData resets every
     * field to its default.
     */
    public void readData(){
        setLogin(sharedPref.getBoolean(getString(R.string.settings_account_login), false));
        setUserId(sharedPref.getInt(getString(R.string.settings_account_id), 0));
        setStatus(sharedPref.getInt(getString(R.string.settings_account_status), 0));
        setStatus_sso(sharedPref.getInt(getString(R.string.settings_account_status_sso), 0));
        setInstansi(sharedPref.getInt(getString(R.string.settings_account_instansi), 0));
        setOauth_uid(sharedPref.getString(getString(R.string.settings_account_oauth_uid), ""));
        setToken(sharedPref.getString(getString(R.string.settings_account_token), ""));
        setOauth_provider(sharedPref.getString(getString(R.string.settings_account_oauth_provider), ""));
        setFullName(sharedPref.getString(getString(R.string.settings_account_name), ""));
        setEmail(sharedPref.getString(getString(R.string.settings_account_email), ""));
        setUrlFoto(sharedPref.getString(getString(R.string.settings_account_foto), ""));
    }

    public void saveData() {
        // No apply is called here, but the login flag still gets stored, because the next apply on
        // the same editor commits every pending edit.
        editor.putBoolean(getString(R.string.settings_account_login), isLogin());
        editor.putInt(getString(R.string.settings_account_id), getUserId()).apply();
        editor.putInt(getString(R.string.settings_account_status), getStatus()).apply();
        editor.putInt(getString(R.string.settings_account_status_sso), getStatus_sso()).apply();
        editor.putInt(getString(R.string.settings_account_instansi), getInstansi()).apply();
        editor.putString(getString(R.string.settings_account_oauth_uid), getOauth_uid()).apply();
        editor.putString(getString(R.string.settings_account_token), getToken()).apply();
        editor.putString(getString(R.string.settings_account_oauth_provider), getOauth_provider()).apply();
        editor.putString(getString(R.string.settings_account_name), getFullName()).apply();
        editor.putString(getString(R.string.settings_account_email), getEmail()).apply();
        editor.putString(getString(R.string.settings_account_foto), getUrlFoto()).apply();
        // All edits were already applied above, so this commit only writes them synchronously once
        // more and returns whether that write succeeded.
        editor.commit();
    }

    /**
     * Clears every key in the settings file, not just the account keys. The in-memory fields keep
     * their values until readData runs again.
     */
    public void removeData() {
        editor.clear();
        editor.commit();
    }

}
