/*
 * Robolectric tests check that the app's package, label, icons and theme match its resources, that
 * every field of R's nested classes loads as a resource under its own name, and that the dev
 * server port and host have their set values.
 */
package com.melmelin.cafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void startsWithItsNameIconsAndTheme() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals("com.melmelin.cafe", app.getPackageName());
    assertEquals("Cafe", info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.mipmap.ic_launcher_round, info.roundIconRes);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void everyIdOfRResolvesToItsResource() throws Exception {
    Resources res = app.getResources();
    int count = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // R fields are static ints, so getInt(null) reads them without an instance.
        int id = field.getInt(null);
        String name = field.getName();
        switch (type.getSimpleName()) {
          case "color": res.getColor(id, null); break;
          case "integer": res.getInteger(id); break;
          case "string": assertNotEquals("", res.getString(id)); break;
          // R turns dots in style names into underscores, so the dots are restored before the name
          // check below.
          case "style": name = name.replace('_', '.'); app.getTheme().applyStyle(id, true); break;
          case "raw": res.openRawResource(id).close(); break;
          // Any other nested class of R is loaded as a drawable, so a new resource type fails here
          // until it gets its own case.
          default: assertNotNull(res.getDrawable(id, null));
        }
        assertEquals("com.melmelin.cafe:" + type.getSimpleName() + "/" + name, res.getResourceName(id));
        count++;
      }
    }
    // This is the total field count over every nested class, so adding or removing any resource
    // changes it.
    assertEquals(52, count);
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
  }
}
