/*
 * Starts LocationService through an intent, then waits for my_address.txt in external storage to
 * hold three SQL insert lines and checks them. The service's create and start command are driven
 * by hand after the intent is resolved. Meanwhile lines rereads the file on each poll of
 * TestServer.waitUntil.
 */
package com.renrora.incubator.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.renrora.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** LocationService walks village_data.txt, places each village by the search and writes my_address.txt. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    @Test
    public void startedByAnIntentItPlacesEachVillageAndWritesTheAddressFile() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File out = new File(Environment.getExternalStorageDirectory(), "my_address.txt");
        Application app = RuntimeEnvironment.getApplication();
        app.startService(new Intent(app, LocationService.class));
        Intent started = shadowOf(app).getNextStartedService();
        // Fails unless the package manager can resolve the started intent to a declared service.
        assertNotNull(app.getPackageManager().resolveService(started, 0));
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);

        TestServer.waitUntil(() -> lines(out).size() == 3);
        List<String> lines = lines(out);
        assertTrue(lines.get(0), lines.get(0).startsWith("INSERT INTO `house`.`village` (`v_id`, `v_name`, `v_lat`, `v_lng`) VALUES ('1','朝阳花园','"));
        assertTrue(lines.get(2).contains("('3','东城家园','"));
        // Splitting on single quotes puts the quoted values at odd indexes: 1 the id, 3 the name,
        // 5 the latitude and 7 the longitude; backticks do not split.
        String[] values = lines.get(1).split("'");
        assertEquals("海淀小区", values[3]);
        // The tolerances of 0.1 and 0.15 degrees accept a point near 39.915, 116.404, the
        // LocationClient stub's default position.
        assertEquals(39.915, Double.parseDouble(values[5]), 0.1);
        assertEquals(116.404, Double.parseDouble(values[7]), 0.15);
    }

    private static List<String> lines(File file) {
        try {
            // A missing file reads as no lines, so the wait keeps polling instead of failing.
            return file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : java.util.Collections.emptyList();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
