package com.bratetra.fmmodule.model;

/** A page of the FM category list. */
public class FmCateResponse extends FmAudioResponse {
}
