/* Stand-in for the engine's native library megjb, which can't be had here: an empty library that System.loadLibrary("megjb") can load. */
