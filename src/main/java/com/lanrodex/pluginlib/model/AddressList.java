package com.lanrodex.pluginlib.model;

import com.lanrodex.pluginlib.response.ListEntity;

/***
 * <p>Task-specific entity representing a list of Address objects.</p>
 *
 * @see com.lanrodex.pluginlib.model.Address
 * @see com.lanrodex.pluginlib.model.BaseModel
 * @see com.lanrodex.pluginlib.response.ListEntity
 */
public class AddressList extends ListEntity<Address> {

	/***
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// Builds "Address(a, b)" for two entries and "Address()" for an empty list; the counter
		// puts the separator only between items.
		final StringBuilder sb = new StringBuilder();
		sb.append("Address(");
		int i = 0;
		for (final Address it : mList) {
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
