package com.lanrodex.pluginlib.model;

import java.util.HashMap;

/***
 * <p>Represents the Carrier for an order.</p>
 *
 * @see com.lanrodex.pluginlib.model.PickupWindow
 * @see com.lanrodex.pluginlib.model.PickupWindowList
 */
public class Carrier extends BaseModel {

	/***
	 * The ID of the Carrier.
	 */
	public int mCarrierId;

	/***
	 * The name of the Carrier.
	 */
	public String mCarrierName;

	/***
	 * List of times that this {@link Carrier} can pick up an order.
	 *
	 * @see com.lanrodex.pluginlib.model.PickupWindow
	 * @see com.lanrodex.pluginlib.model.PickupWindowList
	 */
	public PickupWindowList mPickupWindowList;

	/***
	 * Creates a new instance of the {@code Carrier} class.
	 */
	public Carrier() {
	}

	/***
	 * Creates a new instance of the {@code Carrier} class.
	 *
	 * @param carrierId    The ID of the Carrier.
	 * @param carrierName  The name of the Carrier.
	 * @param pickupWindows List of times that this {@link Carrier} can pick up an
	 *                    order.
	 * @see com.lanrodex.pluginlib.model.PickupWindow
	 * @see com.lanrodex.pluginlib.model.PickupWindowList
	 */
	public Carrier(int carrierId, String carrierName, PickupWindowList pickupWindows) {
		// The list is stored as given, so later changes to it show in this carrier.
		mCarrierId = carrierId;
		mCarrierName = carrierName;
		mPickupWindowList = pickupWindows;
	}

	/***
	 * {@inheritDoc}
	 */
	@Override
	protected HashMap<String, Object> map() {
		// Carriers are not mapped to a request body.
		return null;
	}

	/***
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		// With no pickup windows the output looks like "Carrier {Id: 3, Name: x }".
		sb.append("Carrier {");
		sb.append("Id: ");
		sb.append(mCarrierId);
		sb.append(", Name: ");
		sb.append(mCarrierName);

		// Windows are listed only when the list exists and is not empty; each appears as ",
		// pickupWindow: start - end".
		if (mPickupWindowList != null && mPickupWindowList.size() > 0) {
			for (PickupWindow pickupWindow : mPickupWindowList) {
				sb.append(", pickupWindow: ");
				sb.append(pickupWindow.mStartDateTimeLocal);
				sb.append(" - ");
				sb.append(pickupWindow.mEndDateTimeLocal);
			}
		}

		sb.append(" }");

		return sb.toString();
	}

	/***
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		// Equality uses only the ID and the name; pickup windows are not compared.
		if (mCarrierId != ((Carrier) obj).mCarrierId) {
			return false;
		}

		return mCarrierName == null ? ((Carrier) obj).mCarrierName == null : mCarrierName.equals(((Carrier) obj).mCarrierName);
	}
}
