package com.mivorio.dev58932.app163937;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helper class for fetching bitmaps. Its skip keeps going until the requested
 * number of bytes has been skipped or the end of the stream is reached.
 *
 */
final class SkipSafeInputStream extends FilterInputStream {

	public SkipSafeInputStream(InputStream in) {
		super(in);
	}

	@Override
	public final long skip(long n) throws IOException {
		
	    long totalBytesSkipped = 0L;
	    
	    while (totalBytesSkipped < n) {
	    	
	        // A stream's skip may move fewer bytes than asked, so each pass requests only the
	        // remainder.
	        long bytesSkipped = in.skip(n - totalBytesSkipped);
	        
	        // A zero result does not mean end of stream; reading one byte tells end of stream (-1)
	        // apart from a stalled skip.
	        if (bytesSkipped == 0L) {
	        	
	            int b = read();
	            
	            if (b < 0) {
	                break;  // we reached EOF
	            } else {
	            	bytesSkipped = 1; // we read one byte
	            }
	       }
	        
	        totalBytesSkipped += bytesSkipped;
	    }
	    
	    // Less than n only at end of stream; n of zero or below returns 0.
	    return totalBytesSkipped;
	    
	}
	
}
