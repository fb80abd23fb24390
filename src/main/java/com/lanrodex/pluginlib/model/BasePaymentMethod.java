package com.lanrodex.pluginlib.model;

import java.util.HashMap;

/***
 * <p>Base class of all Payment Method models.</p>
 */
public abstract class BasePaymentMethod extends BaseModel {

	/***
	 * The payment method type.
	 */
	public int mPaymentMethodTypeId;

	/***
	 * Identifier of the Address instance that this Payment Method is billed to.
	 *
	 * @see com.lanrodex.pluginlib.model.Address
	 */
	public int mBillingAddressId;

	/***
	 * {@inheritDoc}
	 */
	@Override
	protected HashMap<String, Object> map() {
		// Keys are the request-body names; each int field is boxed to an Integer.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("payment_type_id", mPaymentMethodTypeId);
		map.put("address_id", mBillingAddressId);
		return map;
	}

	/***
	 * Gets the payment type for this payment method.
	 *
	 * @return The payment type for this payment method.
	 */
	public int getPaymentMethodTypeId() {
		return mPaymentMethodTypeId;
	}

	/***
	 * Gets the address ID that this payment method is billed to.
	 *
	 * @return The address ID that this payment method is billed to.
	 * @see com.lanrodex.pluginlib.model.Address
	 */
	public int getBillingAddressId() {
		return mBillingAddressId;
	}

	/***
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		// True only when both the payment type and the billing address ID match.
		return !(mPaymentMethodTypeId != ((BasePaymentMethod) obj).mPaymentMethodTypeId || mBillingAddressId != ((BasePaymentMethod) obj).mBillingAddressId);
	}

	/***
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// HashMap iteration order is not insertion order, so the key order in this text is not
		// fixed.
		HashMap<String, Object> hashMap = map();
		StringBuilder sb = new StringBuilder();

		for (String key : hashMap.keySet()) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(key);
			sb.append(": ");
			sb.append(hashMap.get(key));
		}

		return sb.toString();
	}
}
