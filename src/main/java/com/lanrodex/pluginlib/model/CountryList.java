package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

/***
 * <p>Task-specific entity representing a list of Country objects.</p>
 *
 * @see com.lanrodex.pluginlib.model.Country
 * @see com.lanrodex.pluginlib.model.BaseModel
 * @see com.lanrodex.pluginlib.response.ListEntity
 */
public class CountryList extends ListEntity<Country> {

	/***
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		// Prints as "CountryList(a, b)"; an empty list gives "CountryList()".
		sb.append("CountryList(");
		int i = 0;
		for (final Country it : mList) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(it.toString());
			i++;
		}
		sb.append(")");
		return sb.toString();
	}
}
