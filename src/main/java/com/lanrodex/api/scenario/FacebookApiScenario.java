/*
 * Runs one of three Facebook account calls against the Lanrodex API, chosen by the runtime type of
 * the request passed to the constructor. The static block resolves the target boundary methods by
 * reflection once per class. perform then gets a signing key from the inherited strategy, picks
 * the matching Method and argument pair, and hands them to setupCall with fresh response holders
 * before calling processRequest. The constructor used decides which boundary instance, scope and
 * default authType are set, but perform resets authType for each request type.
 */
package com.lanrodex.api.scenario;

import com.lanrodex.api.boundary.LanrodexApiPrivate;
import com.lanrodex.api.boundary.LanrodexApiPublic;
import com.lanrodex.api.entity.request.LanrodexFacebookCreationEntity;
import com.lanrodex.api.entity.request.LanrodexFacebookToken;
import com.lanrodex.api.request.Private.internal.FacebookLinkAccountApiRequest;
import com.lanrodex.api.request.Public.internal.FacebookCreateNewAccountApiRequest;
import com.lanrodex.api.request.Public.internal.FacebookPostTokenApiRequest;
import com.lanrodex.api.response.HttpApiResponse;
import com.lanrodex.pluginlib.model.HttpResponseData;
import com.lanrodex.pluginlib.request.AuthRequest;

import java.lang.reflect.Method;

public class FacebookApiScenario extends BaseApiScenario {

	private static final String TAG = "FACEBOOK_SCENARIO";
	
	private static Method METHOD_NEW_ACCOUNT;
	private static Method METHOD_LINK_ACCOUNT;
	private static Method METHOD_EXCHANGE_ACCESS_TOKEN;
	
	static {
		// Each lookup is by name and exact parameter types; a failed lookup only prints a stack
		// trace and leaves that field null, so setupCall would then receive null for that request
		// type.
		try {
			METHOD_NEW_ACCOUNT = 
					LanrodexApiPublic.class.getMethod("facebookCreateNewAccount", 
							new Class[] { LanrodexFacebookCreationEntity.class, String.class });
			
			METHOD_LINK_ACCOUNT = 
					LanrodexApiPrivate.class.getMethod("facebookLinkAccount", 
							new Class[] { LanrodexFacebookToken.class, String.class });
			
			METHOD_EXCHANGE_ACCESS_TOKEN =
					LanrodexApiPublic.class.getMethod("facebookPostToken",
							new Class[] { LanrodexFacebookToken.class, String.class });
			
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}
    
    /**
     * Public-boundary variant: sets mApiPublic, a combined public/internal scope and public auth
     * as the default.
     */
    public FacebookApiScenario(LanrodexApiPublic pApiPublic, AuthRequest pRequest){
    	super(pRequest);
    	this.mApiPublic = pApiPublic;
        scope = "API.Public|API.Internal";
        authType = AUTH_TYPE_PUBLIC;
    }
	
    /**
     * Private-boundary variant: sets mApiPrivate with private scope and auth; mApiPublic is not
     * assigned here.
     */
    public FacebookApiScenario(LanrodexApiPrivate pApiPrivate, AuthRequest pRequest){
    	super(pRequest);
    	this.mApiPrivate = pApiPrivate;
        scope = "API.Private";
        authType = AUTH_TYPE_PRIVATE;
    }

    /**
     * The signing key is computed before the type dispatch so every branch passes the same key as
     * its last argument; a request matching none of the three types sets up no call, yet
     * processRequest still runs.
     */
    public void perform(){
    	String signingKey = setSigningStrategy();
		// Each branch assigns authType to match its endpoint, overriding whatever the constructor
		// chose.
		if (mRequest instanceof FacebookCreateNewAccountApiRequest){
			authType = AUTH_TYPE_PUBLIC;
			setupCall(new HttpApiResponse(), METHOD_NEW_ACCOUNT, 
					new Object[]{ ((FacebookCreateNewAccountApiRequest)mRequest).getFacebookCreationEntity(), signingKey },
					new HttpResponseData());
		} else if (mRequest instanceof FacebookLinkAccountApiRequest){
			authType = AUTH_TYPE_PRIVATE;
			setupCall(new HttpApiResponse(), METHOD_LINK_ACCOUNT, 
					new Object[]{ ((FacebookLinkAccountApiRequest)mRequest).getFacebookToken(), signingKey },
					new HttpResponseData());
		} else if (mRequest instanceof FacebookPostTokenApiRequest){
			authType = AUTH_TYPE_PUBLIC;
			setupCall(new HttpApiResponse(), METHOD_EXCHANGE_ACCESS_TOKEN, 
					new Object[]{ ((FacebookLinkAccountApiRequest)mRequest).getFacebookToken(), signingKey },
					new HttpResponseData());
		}
    	
		System.out.println("calling get");
		 processRequest();
		
	}
    
    /**
     * Delegates unchanged to the base strategy, leaving mUrl as it already is.
     */
    public String setSigningStrategy(){
    	return super.setSigningStrategy();
    }
}
