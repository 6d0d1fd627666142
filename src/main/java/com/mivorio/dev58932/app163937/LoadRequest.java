package com.mivorio.dev58932.app163937;

//LoadRequest describes a pending load request
final class LoadRequest {
	
	//the loader that contains and processes the request
	final QueuedImageLoader loader;
	
	//the url of the asset to be loaded
	public String url;
	
	//the callback used to notify the client
	public DrawableCallback callback;
	
	/**
	 * The loader sets url and callback after construction, before queueing.
	 */
	LoadRequest(QueuedImageLoader loader) {
		
		//call superclass constructor
		super();
		
		//set the parent loader
		this.loader = loader;
		
	}

}
