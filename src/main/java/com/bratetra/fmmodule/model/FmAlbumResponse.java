package com.bratetra.fmmodule.model;

/** A page of FM albums (items are albums). */
public class FmAlbumResponse extends FmAudioResponse {
}
