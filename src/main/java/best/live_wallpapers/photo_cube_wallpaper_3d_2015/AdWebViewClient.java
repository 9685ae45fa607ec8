/*
 * Hosts the ad page inside the activity passed in as exitLayout. URLs that are not web links are
 * handed to other apps. A finished page shows the page and the exit and cancel buttons, then sets
 * the static ExitLayout.adsLoaded flag. A load error before that flag is set hides those views and
 * finishes the activity.
 */
package best.live_wallpapers.photo_cube_wallpaper_3d_2015;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class AdWebViewClient extends WebViewClient {
		final ExitLayout exitLayout;
	    
	    AdWebViewClient(ExitLayout exitLayout) {
			super();
			this.exitLayout = exitLayout;			
		}

		@Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	        // Starts false, so http and https URLs still load in this WebView.
	        boolean doit = false;
	    	// Any URL not starting with "http" goes to another app through ACTION_VIEW; returning
	    	// true keeps the WebView from loading it. A link that no installed app opens is dropped.
	    	if (!url.startsWith("http") && !url.startsWith("https"))
	    	{
	    		doit = true;
	            exitLayout.viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	            try {
	            exitLayout.startActivity( exitLayout.viewIntent );
	            } catch (ActivityNotFoundException e) {
	            	e.printStackTrace();
	            }
	    	}
	    	return doit;
	    }       
	    @Override    
	    public void onPageFinished(WebView view, String url){ 
	    	exitLayout.exitButton.setVisibility(View.VISIBLE);
	        exitLayout.cancelButton.setVisibility(View.VISIBLE);	
	    	view.setVisibility(View.VISIBLE);
  		    exitLayout.hideProgress();	    
  		    // The flag is static, so it is shared by every instance; while it is true,
  		    // onReceivedError below only shows the toast.
  		    ExitLayout.adsLoaded = true;
	    } 
	    @Override
	    public void onReceivedError(WebView view, int errorCode,
	            String description, String failingUrl) { 
	        				// The toast appears on every error, even after ads loaded.
	        				Toast.makeText(exitLayout.getApplicationContext(), "Unable to Load Ads.. Network Connection Error", Toast.LENGTH_SHORT).show(); 

			if(ExitLayout.adsLoaded == false){
			exitLayout.exitButton.setVisibility(View.INVISIBLE);
	        exitLayout.cancelButton.setVisibility(View.INVISIBLE);	
	    	view.setVisibility(View.INVISIBLE);

			exitLayout.hideProgress();
	        super.onReceivedError(view, errorCode, description, failingUrl);
	        exitLayout.finish();
	        }

	        }
	}
