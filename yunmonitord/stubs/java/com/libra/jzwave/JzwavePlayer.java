// Stand-in for the Jzwave sound-wave Wi-Fi provisioning player: keeps the text being sent and whether it plays
//; no sound is made.
package com.libra.jzwave;

public class JzwavePlayer {
    private String text;
    private boolean playing;

    public void play(String text) {
        this.text = text;
        playing = true;
    }

    public void stop() {
        playing = false;
    }
}
