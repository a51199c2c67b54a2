// Stand-in for the FFmpeg editor VideoHandle (not served): an audio input with pitch and tempo.
package VideoHandle;

public class EpAudio {
    public final String path;
    public double pitch = 1.0;
    public float tempo = 1.0f;

    public EpAudio(String path) {
        this.path = path;
    }

    public void setPitch(double pitch) {
        this.pitch = pitch;
    }

    public void setTempo(float tempo) {
        this.tempo = tempo;
    }
}
