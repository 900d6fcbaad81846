/* Stand-in for the game engine's native library (libcraft_android): GameView loads it by name.
   The engine's calls are served by the stand-in com.Craft_Java.NativeLib in stubs/java. */
int craft_android_loaded(void) { return 1; }
