/*
 * Holds one selectable filter value: a required name, an optional translated name and a mutable
 * selected flag. FilterCategory groups these, and FilterCategoryAdapter tints a category header as
 * active when any of its entities is selected.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterEntity {

	private final String name;
	private final String translatedName;
	private boolean isSelected;

	public FilterEntity(final String name, final String translatedName, final boolean isSelected) {
		Intrinsics.checkNotNullParameter(name, "name");
		this.name = name;
		// translatedName is not checked and may be null; equals and hashCode both handle the null
		// case.
		this.translatedName = translatedName;
		this.isSelected = isSelected;
	}

	// Default-argument constructor: a set bit in mask selects the default value.
	public FilterEntity(final String name, final String translatedName, final boolean isSelected, final int mask, final DefaultConstructorMarker marker) {
		// For example, mask 0x6 gives a null translatedName and an unselected entity. Mask 0x4
		// keeps the given translatedName but forces isSelected to false.
		this(name, (mask & 0x2) != 0x0 ? null : translatedName, (mask & 0x4) != 0x0 ? false : isSelected);
	}

	public final String getName() {
		return this.name;
	}

	public final String getTranslatedName() {
		return this.translatedName;
	}

	public final boolean getSelected() {
		return this.isSelected;
	}

	public final void setSelected(boolean selected) {
		isSelected = selected;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			compare: {
				if (o instanceof FilterEntity) {
					final FilterEntity filterEntity = (FilterEntity) o;
					// Two null translatedNames count as equal. Because isSelected takes part,
					// selecting an entity makes it unequal to a copy of its former state.
					if (Intrinsics.areEqual(this.name, filterEntity.name) && Intrinsics.areEqual(this.translatedName, filterEntity.translatedName) && this.isSelected == filterEntity.isSelected) {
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
		final String name = this.name;
		int translatedNameHash = 0;
		int nameHash;
		if (name != null) {
			nameHash = name.hashCode();
		} else {
			nameHash = 0;
		}
		final String translatedName = this.translatedName;
		if (translatedName != null) {
			translatedNameHash = translatedName.hashCode();
		}
		final int selectedHash = this.isSelected ? 1 : 0;
		// A null translatedName contributes 0. For example, a selected entity with such a name
		// hashes to nameHash × 961 + 1, wrapping on int overflow.
		return (nameHash * 31 + translatedNameHash) * 31 + selectedHash;
	}

	@Override
	public String toString() {
		return "FilterEntity(name=" + this.name + ", translatedName=" + this.translatedName + ", isSelected=" + this.isSelected + ")";
	}
}
