package com.lanrodex.api.boundary.mock;

import com.lanrodex.api.entity.request.ActionEnterTrackingDataEntity;
import com.lanrodex.api.entity.response.LanrodexActionResponseEntity;
import com.lanrodex.api.entity.response.LanrodexListing;
import com.lanrodex.api.entity.response.LanrodexListingList;
import com.lanrodex.api.entity.response.LanrodexNetworkListingList;
import com.lanrodex.api.entity.response.LanrodexTicketClass;
import com.lanrodex.api.entity.response.LanrodexTicketClassList;
import com.lanrodex.api.entity.response.LanrodexTransaction;
import com.lanrodex.api.entity.response.LanrodexTransactionList;
import com.lanrodex.api.entity.response.LanrodexTransactionStatus;
import com.lanrodex.api.entity.response.LanrodexTransactionStatusesList;
import com.lanrodex.api.entity.shared.LanrodexAddress;
import com.lanrodex.api.entity.shared.LanrodexNetworkListing;
import com.lanrodex.api.framework.APIResponseDeserializer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A singleton class that holds all the Mock objects including a map of Transactions
 * all Transaction Statuses a map of Network Listings
 * As well as Maps of TicketClasses and MarketListings
 * 
 * objects are parses from the the local json
 */
public class MockDataSource{
	private final static String TAG = "MOCK DATA SOURCE";
	/**
	 * Stays null until the first instance() call; after that every call returns this same object.
	 */
	private static MockDataSource mInstance = null;
	
	// all mock data!
	private Map<Integer, LanrodexTransaction> transactionsMap = new HashMap<Integer, LanrodexTransaction>();
	/**
	 * Keyed by status id. Each entry's mCount starts as the size of that status's JSON file and is
	 * recomputed by updateStatuses() after every action.
	 */
	private Map<Integer, LanrodexTransactionStatus> statusMap =  new HashMap<Integer, LanrodexTransactionStatus>();
	private Map<String, LanrodexNetworkListing> networkListingMap = new HashMap<String, LanrodexNetworkListing>();
	/**
	 * Keyed by mTicketClassId, so ticket classes that share an id keep only the last one loaded.
	 */
	private Map<Integer, LanrodexTicketClass> getCheapestMap = new HashMap<Integer, LanrodexTicketClass>();
	private Map<Integer, LanrodexListing> marketListingsMap = new HashMap<Integer, LanrodexListing>();

    private MockDataSource(){
    }
    
    //singleton
	public static MockDataSource instance(){
		// The constructor is private, so this lazy branch is the only place the object is built
		// and the JSON resources are read.
		if(mInstance == null){
			mInstance = new MockDataSource();
			mInstance.initialise();
		}
		return mInstance;
	}

    LanrodexTransactionStatusesList getStatuses(){
		LanrodexTransactionStatusesList result = new LanrodexTransactionStatusesList();
		
		List<LanrodexTransactionStatus> list = new ArrayList<LanrodexTransactionStatus>();

		// Statuses with a count of zero are left out, so an empty status never shows up in the
		// returned list.
		for (LanrodexTransactionStatus item : statusMap.values()) {
			if(item.mCount > 0){				
				list.add(item);
			}
		}
		
    	result.mList = list;
    	
		return result;
    }
    
    LanrodexTransactionList getTransactions(int statusId){
		LanrodexTransactionList result = new LanrodexTransactionList();
		
		List<LanrodexTransaction> list = new ArrayList<LanrodexTransaction>();
		
		for (LanrodexTransaction item : transactionsMap.values()) {
			// Matches on the status currently stored on each transaction. Transactions moved by
			// confirmTransaction or enterTrackingNumber therefore appear under their new status.
			if(item.mSelfServiceStatusId == statusId){				
				list.add(item);
			}
		}
		
    	result.mList = list;
    	
			System.out.println(TAG+ "gettransactions: " + result.toString());
		return result;
    }
    
    LanrodexTransaction getTransaction(int transactionId){
		LanrodexTransaction result;
		
		// This is a linear scan, although the map is keyed by the same id.
		for (LanrodexTransaction item : transactionsMap.values()) {
			if(item.mTransactionId == transactionId){				
				result = item;
				return result;
			}
		}
		
		// An unknown id gives a new, empty transaction instead of null, so callers cannot tell
		// "not found" from a real result by a null check.
		result = new LanrodexTransaction();
    	
		return result;
    }
    
    LanrodexNetworkListingList getNetworkListings(){
		LanrodexNetworkListingList result = new LanrodexNetworkListingList();
		
		List<LanrodexNetworkListing> list = new ArrayList<LanrodexNetworkListing>();
		
		for (LanrodexNetworkListing item : networkListingMap.values()) {
			list.add(item);
		}
		
    	result.mList = list;
    	
		return result;
    }

    LanrodexTicketClassList getCheapest(){
		LanrodexTicketClassList result = new LanrodexTicketClassList();

        List<LanrodexTicketClass> list = new ArrayList<>();

        for (LanrodexTicketClass item : getCheapestMap.values()) {
            list.add(item);
        }

        result.mList = list;

        return result;
    }
    
    LanrodexListingList getMarketListings(){
		LanrodexListingList result = new LanrodexListingList();

		List<LanrodexListing> list = new ArrayList<LanrodexListing>();
		
		for (LanrodexListing item : marketListingsMap.values()) {
			list.add(item);
		}
		
    	result.mList = list;
    	
		return result;
    }
    
    void updateTransactions(List<LanrodexTransaction> data){
		for (LanrodexTransaction item : data) {
			// Keyed by transaction id, so a later item with the same id replaces the earlier one,
			// even when it came from another status file.
			transactionsMap.put(item.mTransactionId, item);
		}
    }

    void updateNetworkListings(List<LanrodexNetworkListing> data){
		for (LanrodexNetworkListing item : data) {
			networkListingMap.put(item.getNetworkListingId(), item);
		}
    }
    
    void updateGetCheapestMap(List<LanrodexTicketClass> data){
		for (LanrodexTicketClass item : data) {
			getCheapestMap.put(item.mTicketClassId, item);
		}
    }
    
    void updateMarketListingsMap(List<LanrodexListing> data){
		for (LanrodexListing item : data) {
			marketListingsMap.put(item.getListingId(), item);
		}
    }
    
    void updateAddressAction(int statusId, int transactionId, int []actions, LanrodexAddress address){
		// An unknown id is ignored without error, and the counts are left unchanged.
		if(transactionsMap.containsKey(transactionId)){
			LanrodexTransaction tran = transactionsMap.get(transactionId);
			tran.mActions = actions;
			tran.mSelfServiceStatusId = statusId;
			// A null address keeps the existing one. Actions and status are always replaced.
			if(address != null){
				tran.mAddress = address;
			}
			// The same object is stored back under the same key. The fields were already changed
			// in place above.
			transactionsMap.put(transactionId, tran);
			updateStatuses();
		}
    }
    

    LanrodexActionResponseEntity enterTrackingNumber(ActionEnterTrackingDataEntity entity){
     	int newStatus = 27;
    	Integer []actions = {33};
    	// The response is built from the request alone, before the transaction is looked up.
    	LanrodexActionResponseEntity item  = new LanrodexActionResponseEntity(entity.getTransactionId(), true, null, newStatus, actions);
    	
    	// The transaction id must be in the map. Otherwise get returns null and the next line
    	// throws NullPointerException.
    	LanrodexTransaction tran = transactionsMap.get(entity.getTransactionId());
    	tran.mSelfServiceStatusId = newStatus;
    	tran.mActions = new int[]{33};
    	transactionsMap.put(tran.mTransactionId, tran);

    	updateStatuses();
    	
        return item;
    }
    
 // available status
//    10 Complete
//    14 cancelled
//    17 Issue
//    18 Under Review
//    20 Print Shipping Labels
//    21 Enter Tracking Number
//    24 Wait for Buyer Pick-up
//    27 On the Way
//    28 Processing Transfer
//    33 Confirm Sale
//    36 Drop Off Tickets
//    37 Upload E-Tickets
//    41 Wait for Pickup
//    42 Get Paid

    
    LanrodexTransaction confirmTransaction(int transactionId){
     	LanrodexTransaction tran = transactionsMap.get(transactionId);
     	
     	// Case-sensitive substring tests choose the next state. For example, ticket type "Paper"
     	// with plan "Pick up at venue" goes to 24 with actions {20}. A plan containing "Australia
     	// Post" goes to 21 with {16}. Any other non-electronic plan goes to 20 with {13}. Ticket
     	// type "Electronic" or a plan containing "E-Ticket" goes to 37 with {21}.
     	if((!tran.mTicketType.contains("Electronic") &&
     		!tran.mDeliveryPlan.contains("E-Ticket")
    		)){//not electronic
	    	if(tran.mDeliveryPlan.contains("Pick up")){
		    	tran.mSelfServiceStatusId = 24;
		    	tran.mActions = new int[]{20};
	    	}else if(tran.mDeliveryPlan.contains("Australia Post") || 
	    			tran.mDeliveryPlan.contains("All Domestic")){
	    		tran.mSelfServiceStatusId = 21;
		    	tran.mActions = new int[]{16};
	    	}else{
	    		tran.mSelfServiceStatusId = 20;
		    	tran.mActions = new int[]{13};
	    	}
    	}else{
    		tran.mSelfServiceStatusId = 37;
    		tran.mActions = new int[]{21};
    	}
    	transactionsMap.put(transactionId, tran);
    	
    	updateStatuses();
    	
        return tran;
    }
    
    /**
     * The id must be in the map, because tran is dereferenced on the next statement. The removed
     * transaction is returned to the caller.
     */
    LanrodexTransaction rejectTransaction(int transactionId){
    	//just remove from lists
     	LanrodexTransaction tran = transactionsMap.get(transactionId);
     	
     	transactionsMap.remove(tran.mTransactionId);
     	
     	updateStatuses();
     	
        return tran;
    }
    
    /**
     * Rebuilds every count from scratch: all counts are zeroed first, so a transaction that moved
     * is not counted under both its old and its new status.
     */
    void updateStatuses(){
		for (LanrodexTransactionStatus item : statusMap.values()) {
			//reset all
			item.mCount = 0;
		}

		for (LanrodexTransaction transaction : transactionsMap.values()) {
			//count each status
			if(statusMap.keySet().contains(transaction.mSelfServiceStatusId)){
				LanrodexTransactionStatus status = statusMap.get(transaction.mSelfServiceStatusId);
				status.mCount++;
				statusMap.put(transaction.mSelfServiceStatusId, status);
			}
		}
    }

    LanrodexTransactionList getTransactionsByStatus(int status){
		return new LanrodexTransactionList();
    }

    LanrodexNetworkListingList networkListingUpdate(LanrodexNetworkListing listing){
		System.out.println(TAG+": updating network Listing");

		// Suffix appended after each formatted price. If the charset conversion throws, the stack
		// trace is printed and f keeps its initial value.
		final String POUND_SIGN;
        String f = "";
        try {
            //'£' value 163 = 0A3
            //'Â' value 194 = 0C2
            f = new String(" Â£".getBytes("ISO-8859-1"), "UTF-8"); //' '=0x20
        } catch (Exception e) {
            e.printStackTrace();
        }
        POUND_SIGN = f;
        
    	// Stays null when the listing id is unknown, so callers get null instead of an empty list.
    	LanrodexNetworkListingList result = null;
    	
    	List<LanrodexNetworkListing>list = new ArrayList<LanrodexNetworkListing>();
    	
		// Only fields that are non-null in the request are copied, so a partial update leaves the
		// other fields unchanged. The stored object is changed in place.
		if(networkListingMap.keySet().contains(listing.getNetworkListingId())){			
        	if(listing.isPublished() != null){
    			networkListingMap.get(listing.getNetworkListingId()).setPublished(listing.isPublished());
        	}
        	if(listing.getAvailableTickets() != null){
    			networkListingMap.get(listing.getNetworkListingId()).setAvailableTickets(listing.getAvailableTickets());
        	}
        	if(listing.getPricingFloor() != null){
    			networkListingMap.get(listing.getNetworkListingId()).setPricingFloor(listing.getPricingFloor());
    			// Setting a floor also sets the displayed price to the floor, formatted to two
    			// decimals with the default locale. For example, 12.5 becomes "12.50" followed by
    			// the suffix.
    			networkListingMap.get(listing.getNetworkListingId()).setWebsitePrice(String.format("%.2f", Double.valueOf(listing.getPricingFloor().doubleValue()))+POUND_SIGN);
    			networkListingMap.get(listing.getNetworkListingId()).setWebsitePriceVal(listing.getPricingFloor());
    		}
    		if(listing.getPricingStrategy() != null){
    			networkListingMap.get(listing.getNetworkListingId()).setPricingStrategy(listing.getPricingStrategy());
    		}
    		// This block runs after the floor and strategy blocks, so when a request sends both a
    		// floor and a website price, the fixed price wins: strategy becomes 0, the floor is
    		// cleared, and the price text is rebuilt from the website price.
    		if(listing.getWebsitePriceVal() != null){ 
				networkListingMap.get(listing.getNetworkListingId()).setPricingStrategy(0);//fixed price
    			networkListingMap.get(listing.getNetworkListingId()).setPricingFloor(null);
    			networkListingMap.get(listing.getNetworkListingId()).setWebsitePriceVal(listing.getWebsitePriceVal());
    			networkListingMap.get(listing.getNetworkListingId()).setWebsitePrice(String.format("%.2f", Double.valueOf(listing.getWebsitePriceVal().doubleValue()))+POUND_SIGN);
    		}        		
    		
    		if(listing.getProceeds() != null){
    			networkListingMap.get(listing.getNetworkListingId()).setProceeds(listing.getProceeds());
    		}
        	if(listing.getEticketTypeId() != null){
    			networkListingMap.get(listing.getNetworkListingId()).setEticketTypeId(listing.getEticketTypeId());
        	}

        	// The returned list holds the stored object itself, so callers see, and can change,
        	// the live mock state.
        	list.add(networkListingMap.get(listing.getNetworkListingId()));
  		}
		
		if(list.size() > 0){
			System.out.println(TAG+": updating network Listing.returning " + list.size() + " changed network listings");
			result = new LanrodexNetworkListingList(list);
		}else{
			System.out.println(TAG+": no network listings found to update");
		}
    	
		return result;
    }
    
    
    LanrodexNetworkListing revalueNetworkListingPrice(LanrodexNetworkListing entity){
    	LanrodexNetworkListing response = new LanrodexNetworkListing();

    	// When neither value is given, the response is returned with neither field set.
    	if(entity.getProceedsVal()!= null){
    		// The multiplier is applied in decimal, so proceeds of 100 give 120. Proceeds win when
    		// both values are given, and the result has only the other field set.
    		response.setWebsitePriceVal(BigDecimal.valueOf(entity.getProceedsVal().doubleValue()).multiply(new BigDecimal("1.2")));
    	}else if(entity.getWebsitePriceVal() != null){
    		// For example, a website price of 100 gives proceeds of 100.0 × 0.8 = 80.00. The scale
    		// of the result is the sum of the two operands' scales.
    		response.setProceedsVal(BigDecimal.valueOf(entity.getWebsitePriceVal().doubleValue()).multiply(new BigDecimal("0.8")));
    	}
    	
    	return response;
    }
    
    /**
     * Each status's transactions are loaded before its status entry is created, and the loaded
     * file size becomes the starting count. These counts hold until the first action calls
     * updateStatuses().
     */
    private void initialise() {
    	//build up the dummy data set now
    	int count = 0;
    	
    	//status and list of source json files

    	count = updateSourceList(10);
    	// The fourth constructor argument is passed through unchanged and is not used anywhere
    	// else in this class.
    	statusMap.put(10, new LanrodexTransactionStatus(10, "Complete", count , 120));
    	
    	count = updateSourceList(14);
    	statusMap.put(14, new LanrodexTransactionStatus(14, "Cancelled", count , 140));
    	
    	count = updateSourceList(17);
    	statusMap.put(17, new LanrodexTransactionStatus(17, "Issue",count , 130));
    	
    	count = updateSourceList(18);
    	statusMap.put(18, new LanrodexTransactionStatus(18, "Under Review",count ,0));
    	
    	count = updateSourceList(20);
    	statusMap.put(20, new LanrodexTransactionStatus(20, "Print Shipping Labels", count ,20));
    	    	
    	count = updateSourceList(21);//Enter Tracking number
    	statusMap.put(21, new LanrodexTransactionStatus(21, "Enter Tracking Number", count ,30));
    	
    	count = updateSourceList(24);
    	statusMap.put(24, new LanrodexTransactionStatus(24, "Wait for Buyer Pick-up",count ,60));

    	count = updateSourceList(27);
    	statusMap.put(27, new LanrodexTransactionStatus(27, "On the Way",count ,90));
    	
    	count = updateSourceList(28);
    	statusMap.put(28, new LanrodexTransactionStatus(28, "Processing Transfer",count ,100));
    	    	
    	count = updateSourceList(33);
    	statusMap.put(33, new LanrodexTransactionStatus(33, "Confirm Sale",count ,10));

    	count = updateSourceList(37);
    	statusMap.put(37, new LanrodexTransactionStatus(37, "Upload E-Tickets",count ,70));
    	
    	count = updateSourceList(41);
    	statusMap.put(41, new LanrodexTransactionStatus(41, "Wait for Pickup",count ,50));
    	    	
    	count = updateSourceList(42);
    	statusMap.put(42, new LanrodexTransactionStatus(42, "Get Paid",count ,110));

    	count = updateSourceList(36);
    	statusMap.put(36, new LanrodexTransactionStatus(36, "Drop Off Tickets",count ,40));
    	    	
    	parseNetworkListingList();
    	
    	parseGetCheapestJson();
    	
    	parseMarketListingsJson();
    }

    private int updateSourceList(int statusId){
    	// For example, status 27 reads "/transactions27.json". The leading slash resolves the path
    	// from the classpath root through MockLanrodexApiPrivate's class loader.
    	String path = "/transactions"+statusId+".json";
    	
    	LanrodexTransactionList list = (LanrodexTransactionList) 
    		(new APIResponseDeserializer().deserialize(LanrodexTransactionList.class,
    				MockLanrodexApiPrivate.class.getResourceAsStream(path)));
    	
    	List<LanrodexTransaction> temp = new ArrayList<LanrodexTransaction>();   	
    	temp.addAll(list.mList);
    	
    	updateTransactions(temp);

    	// Returns the number of entries in the file, not the number of distinct ids kept in the
    	// map or the number whose stored status equals statusId.
    	return temp.size();
    }
    
    private void parseNetworkListingList(){
        LanrodexNetworkListingList list = (LanrodexNetworkListingList) 
        		(new APIResponseDeserializer().deserialize(LanrodexNetworkListingList.class, 
        				MockLanrodexApiPrivate.class.getResourceAsStream("/networkListings.json")));
        
        List<LanrodexNetworkListing> temp = new ArrayList<LanrodexNetworkListing>();
        temp.addAll(list.mList);
        
        updateNetworkListings(temp);
    }
    
    private void parseGetCheapestJson(){
        LanrodexTicketClassList list = (LanrodexTicketClassList) 
        		(new APIResponseDeserializer().deserialize(LanrodexTicketClassList.class, 
        				MockLanrodexApiPrivate.class.getResourceAsStream("/networkListingGetCheapestResponse.json")));
        
        List<LanrodexTicketClass> temp = new ArrayList<>();
        temp.addAll(list.mList);
        
        updateGetCheapestMap(temp);
    }

    private void parseMarketListingsJson(){
    	LanrodexListingList list = (LanrodexListingList) 
        		(new APIResponseDeserializer().deserialize(LanrodexListingList.class, 
        				MockLanrodexApiPrivate.class.getResourceAsStream("/marketListings.json")));
        
        List<LanrodexListing> temp = new ArrayList<LanrodexListing>();
        temp.addAll(list.mList);
        
        updateMarketListingsMap(temp);
    }
    
}
