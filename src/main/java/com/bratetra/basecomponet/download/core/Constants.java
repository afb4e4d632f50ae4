package com.bratetra.basecomponet.download.core;

/** App-wide flags shared between modules. */
public class Constants {
    /** Set while the AI assistant screen is open, so it is not opened twice. */
    public static boolean isInAIActiivty = false;
    /** Set when a share starts from plant recognition. */
    public static boolean fromPlantRecognize = false;
    /** 1 once the recognized plant has been shared. */
    public static int is_shared_plant = 0;
}
