package com.bratetra.fmmodule.model;

/** The FM module's name for com.bratetra.basecomponet.audioPlayer.FmAudioListResponse. */
public class FmAudioListResponse extends com.bratetra.basecomponet.audioPlayer.FmAudioListResponse {
}
