// Stand-in for the AdMob SDK's AdRequest: no ad service is reached here, see the README.
package com.google.ads;

public class AdRequest {
}
