package com.bratetra.basecomponet.common.eventbean;

/** Posted after a plant-recognition result was shared. */
public class SharePlantEvent {
}
