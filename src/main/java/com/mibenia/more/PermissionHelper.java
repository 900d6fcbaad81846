package com.mibenia.more;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.mibenia.MainActivity;

import java.util.Arrays;

import app.net.AdsHandlerThread;

public class PermissionHelper {
    private static final int REQUEST_MEDIA_PERMISSIONS = 6;
    private static final String TAG = "MediaPermission";

    public static void onRequestPermissionsResult0(int requestCode, String[] permissions, int[] grantResults) {
        Arrays.toString(permissions);
        Arrays.toString(grantResults);

        if (requestCode == REQUEST_MEDIA_PERMISSIONS) {
            // Check each requested media permission
            for (int i = 0; i < permissions.length; i++) {
                if (Manifest.permission.READ_MEDIA_IMAGES.equals(permissions[i]) || 
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED.equals(permissions[i])) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        String deniedPermission = permissions[i];
                    }
                }
            }

            // The image picker is started whatever the result
            startImagePicker();
        }
    }

    public static void pickImage() {
        // Ensure the current activity is active
        Activity currentActivity = AdsHandlerThread.findCurrentActivity(MainActivity.instance);
        if (currentActivity == null) return;

        // Request media permissions before picking an image based on the Android version
        int sdkVersion = Build.VERSION.SDK_INT;

        if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
              // Android 13 (API 33)
            if (currentActivity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                ((sdkVersion < 34) || (sdkVersion >= 34 && currentActivity.checkSelfPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED))) {
                // Permissions already granted, start the image picker
                startImagePicker();
            } else {
                // Request permissions
                requestMediaPermissions();
            }
        } else {
            // Below Android 13 the image picker is started directly
            startImagePicker();
        }
    }

    public static void requestMediaPermissions() {
        // Ensure the current activity is active
        Activity currentActivity = AdsHandlerThread.findCurrentActivity(MainActivity.instance);
        if (currentActivity == null) return;

        // Check if both required permissions are granted
        if (currentActivity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED ||
            (Build.VERSION.SDK_INT >= 34 && currentActivity.checkSelfPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) != PackageManager.PERMISSION_GRANTED)) {

            // Log permission request
            Log.d(TAG, "Requesting READ_MEDIA_IMAGES and READ_MEDIA_VISUAL_USER_SELECTED permissions...");

            // Request permissions
            currentActivity.requestPermissions(new String[] { Manifest.permission.READ_MEDIA_IMAGES }, REQUEST_MEDIA_PERMISSIONS);
        } else {
            // Permissions already granted
            Log.d(TAG, "Required permissions already granted.");
            startImagePicker();
        }
    }

    public static void startImagePicker() {
        // Ensure the current activity is active
        Activity currentActivity = AdsHandlerThread.findCurrentActivity(MainActivity.instance);
        if (currentActivity == null) return;

        // Create an intent to pick an image
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Log.d("MCPE", "Starting image picker intent");

        // Start the activity for result to open the image picker
        currentActivity.startActivityForResult(intent, 1); // Request code 1 for image picker
    }
}
