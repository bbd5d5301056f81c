// Stand-in for Google Maps (not shipped here): an empty fragment that holds one GoogleMap.
package com.google.android.gms.maps;

import android.support.v4.app.Fragment;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    public GoogleMap getMap() {
        return map;
    }
}
