package com.bratetra.fmmodule.model;

/** The FM home page: its recommended items. */
public class FmMainResponse extends FmAudioResponse {
}
