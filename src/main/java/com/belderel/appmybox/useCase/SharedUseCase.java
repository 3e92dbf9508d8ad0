/*
 * All reads and writes go to the private preferences file named appmybox that the constructor
 * opens. Unset strings read as null and unset flags as false, and the six flags go through flag
 * and setFlag. Writes use apply, so they return at once and are saved in the background, while
 * reads in this process see the new value immediately.
 */
package com.belderel.appmybox.useCase;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's token and name and the consent and first-use flags, kept in the app's
 * preferences so they outlive the process. A Java class, so that callers may use both the
 * property and the get/set forms.
 */
public class SharedUseCase {
  private final SharedPreferences preferences;

  public SharedUseCase(Context ctx) {
    // Every instance opens the same file, so values set through one are seen by all.
    preferences = ctx.getSharedPreferences("appmybox", Context.MODE_PRIVATE);
  }

  public String getToken() { return preferences.getString("token", null); }
  /**
   * Storing null removes the key, so getToken then returns null.
   */
  public void setToken(String token) { preferences.edit().putString("token", token).apply(); }

  public String getUserName() { return preferences.getString("userName", null); }
  public void setUserName(String userName) { preferences.edit().putString("userName", userName).apply(); }

  public String getIdentityId() { return preferences.getString("identityId", null); }
  public void setIdentityId(String identityId) { preferences.edit().putString("identityId", identityId).apply(); }

  public boolean getEssentials() { return flag("essentials"); }
  public void setEssentials(boolean value) { setFlag("essentials", value); }

  public boolean getMarketing() { return flag("marketing"); }
  public void setMarketing(boolean value) { setFlag("marketing", value); }

  public boolean getStatistics() { return flag("statistics"); }
  public void setStatistics(boolean value) { setFlag("statistics", value); }

  public boolean getWelcome() { return flag("welcome"); }
  public void setWelcome(boolean value) { setFlag("welcome", value); }

  public boolean getWizard() { return flag("wizard"); }
  public void setWizard(boolean value) { setFlag("wizard", value); }

  public boolean getNewSearch() { return flag("newSearch"); }
  public void setNewSearch(boolean value) { setFlag("newSearch", value); }

  /**
   * A fresh install has every flag false until its setter runs.
   */
  private boolean flag(String key) { return preferences.getBoolean(key, false); }

  private void setFlag(String key, boolean value) { preferences.edit().putBoolean(key, value).apply(); }
}
