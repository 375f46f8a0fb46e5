/*
 * Holds one filter category: its type, display name, list of entities and whether its section is
 * open. Only the expanded flag can change after construction. FilterCategoryAdapter reads that
 * flag when binding a row and writes it back as the section opens or closes. Equality and hashing
 * cover all four fields.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterCategory {

	private final FilterType type;
	private final String name;
	private final List<FilterEntity> entities;
	/**
	 * This flag is mutable and feeds equals and hashCode, so toggling a category changes both its
	 * equality and its hash.
	 */
	private boolean isExpanded;

	public FilterCategory(FilterType type, String name, List<FilterEntity> entities, boolean expanded) {
		// Each check throws NullPointerException on a null argument, so the three final reference
		// fields are never null.
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(entities, "entities");
		this.type = type;
		this.name = name;
		this.entities = entities;
		this.isExpanded = expanded;
	}

	// Default-argument constructor: a set bit in mask selects the default value.
	public FilterCategory(final FilterType type, final String name, final List entities, final boolean expanded, final int mask, final DefaultConstructorMarker marker) {
		// Only bit 0x8 is read. For example, mask 0x8 forces expanded to false whatever was
		// passed, while mask 0 passes the given value through.
		this(type, name, entities, (mask & 0x8) != 0x0 ? false : expanded);
	}

	public final List<FilterEntity> getEntities() {
		return this.entities;
	}

	public final String getName() {
		return this.name;
	}

	public final FilterType getType() {
		return this.type;
	}

	public final boolean getExpanded() {
		return this.isExpanded;
	}

	public final void setExpanded(boolean expanded) {
		isExpanded = expanded;
	}

	@Override
	public boolean equals(Object o) {
		// A non-FilterCategory argument or any mismatching field reaches return false. Breaking
		// out of the block means all four fields matched, so it falls through to true.
		if (this != o) {
			compare: {
				if (o instanceof FilterCategory) {
					final FilterCategory filterCategory = (FilterCategory) o;
					if (Intrinsics.areEqual(this.type, filterCategory.type) && Intrinsics.areEqual(this.name, filterCategory.name) && Intrinsics.areEqual(this.entities, filterCategory.entities) && this.isExpanded == filterCategory.isExpanded) {
						break compare;
					}
				}
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		final FilterType type = this.type;
		int entitiesHash = 0;
		int typeHash;
		if (type != null) {
			typeHash = type.hashCode();
		} else {
			typeHash = 0;
		}
		final String name = this.name;
		int nameHash;
		if (name != null) {
			nameHash = name.hashCode();
		} else {
			nameHash = 0;
		}
		final List<FilterEntity> entities = this.entities;
		if (entities != null) {
			entitiesHash = entities.hashCode();
		}
		final int expandedHash = this.isExpanded ? 1 : 0;
		// The hashes combine with multiplier 31 in int arithmetic, which wraps on overflow. For
		// example, if the other hashes were 0, expanded would give 1 and collapsed 0.
		return ((typeHash * 31 + nameHash) * 31 + entitiesHash) * 31 + expandedHash;
	}

	@Override
	public String toString() {
		return "FilterCategory(type=" + this.type + ", name=" + this.name + ", entities=" + this.entities + ", isExpanded=" + this.isExpanded + ")";
	}
}
