// Stand-in for the B4A MediaPlayer (anywheresoftware.b4a.objects.MediaPlayerWrapper). There is no sound
// device: Load only checks that the file can be opened (throwing if not) and Play only marks playing.
package anywheresoftware.b4a.objects;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import anywheresoftware.b4a.BA;

public class MediaPlayerWrapper {
    private boolean playing;

    public void Initialize() {
        playing = false;
    }

    /** Opens dir/file; dir "AssetsDir" (File.DirAssets) means the app's assets. */
    public void Load(String dir, String file) throws IOException {
        playing = false;
        if ("AssetsDir".equals(dir)) BA.applicationContext.getAssets().open(file).close();
        else new FileInputStream(new File(dir, file)).close();
    }

    public void Play() {
        playing = true;
    }

    /**
     * Stays true until Load or Initialize, while the real player turns false when playback ends.
     */
    public boolean IsPlaying() {
        return playing;
    }
}
