/*
 * Picks which MediaItems the chooser lists: directories always pass, so navigation keeps working,
 * and files pass when their lowercased name ends with a listed extension; a null list accepts
 * every file, an empty one only directories.
 */
package com.talnero.playit;

import java.util.List;

class ExtensionFilter implements FileFilter {

    final FileChooserDialog dialog;
    List<String> extensions;

    public ExtensionFilter(FileChooserDialog dialog, List extensionFilters) {
        this.dialog = dialog;
        this.extensions = extensionFilters;
    }

    @Override
    public boolean accept(MediaItem file) {
        boolean result = false;
        if (file.isDirectory())  {
            result = true;
        }
        else if (this.extensions != null){
            // Only the name is lowercased: ".mp4" matches "Clip.MP4", but an uppercase entry such
            // as ".MP4" matches nothing.
            String filename = file.getName().toLowerCase();
            for (String ext : this.extensions){
                if (filename.endsWith(ext)){
                    result = true;
                    break;
                }
            }
        }
        else {
            result = true;
        }

        return result;
    }
}
