/*
 * Tells Gson which fields to leave out when it converts objects: the format field of LanrodexEvent
 * and four flag fields of LanrodexCobrandConfiguration. No class is excluded as a whole.
 */
package com.lanrodex.api.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.lanrodex.api.entity.response.LanrodexCobrandConfiguration;
import com.lanrodex.api.entity.response.LanrodexEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JsonExclusionStrategy implements ExclusionStrategy
{
	public JsonExclusionStrategy()
	{
	}
	
	@Override
	public boolean shouldSkipField(FieldAttributes f)
	{
		// The list is rebuilt on every call and is matched against exact Java field names.
		List<String> cobrandConfigurationBooleans = new ArrayList<String>(Arrays.asList("mRequiresDateOfBirth", "mRequiresMemberId", "mRequiresPostcode", "mRequiresSectionRowSeat"));
		
		// The == comparison on the declaring class matches only fields declared directly in these
		// two classes.
		return ((f.getDeclaringClass() == LanrodexEvent.class) && f.getName().equals("format")) ||
                ((f.getDeclaringClass() == LanrodexCobrandConfiguration.class) && cobrandConfigurationBooleans.contains(f.getName()));
	}
	
	@Override
	public boolean shouldSkipClass(Class<?> arg0)
	{
		return false;
	}
}
