/*
 * Checks PermissionHelper.pickImage against a GameActivity. Without READ_MEDIA_IMAGES it requests
 * it with code 6, and once the answer arrives, even a denial, it opens the image picker with code
 * 1. With the permission already granted, it opens the picker straight away.
 */
package com.mibenia.more;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;

import com.mibenia.AppRunner;
import com.mibenia.FreshStart;

import host.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

@RunWith(AppRunner.class)
public class ImagePickerTest {
	@Test
	public void pickImageAsksForMediaPermissionThenStartsPicker() throws Exception {
		// Stopping MainActivity leaves the GameActivity built next as the only resumed activity.
		FreshStart.launch().pause().stop();
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();

		PermissionHelper.pickImage();
		ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
		assertEquals(6, request.requestCode);
		assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, request.requestedPermissions);
		// Robolectric also records the permission request as an activity started for result, so
		// that entry is consumed here before the picker is looked for.
		assertEquals("the permission dialog, not the picker", 6, shadowOf(game).getNextStartedActivityForResult().requestCode);
		// -1 is PackageManager.PERMISSION_DENIED; the picker must still follow.
		game.onRequestPermissionsResult(6, request.requestedPermissions, new int[]{-1});
		assertPicker(game);

		shadowOf(game.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
		PermissionHelper.pickImage();
		assertPicker(game);
	}

	private static void assertPicker(GameActivity game) {
		ShadowActivity.IntentForResult picker = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.intent.getData());
		assertEquals(1, picker.requestCode);
	}
}
