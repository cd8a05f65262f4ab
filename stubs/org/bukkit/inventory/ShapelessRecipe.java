// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class ShapelessRecipe {
	private final ItemStack result;
	private final List<MaterialData> ingredients = new ArrayList<MaterialData>();

	public ShapelessRecipe(ItemStack result) {
		this.result = result;
	}

	// a Material takes any data value: -1
	public void addIngredient(Material ingredient) {
		addIngredient(new MaterialData(ingredient, (byte) -1));
	}

	public void addIngredient(MaterialData ingredient) {
		ingredients.add(ingredient);
	}

	public ItemStack getResult() {
		return result;
	}

	public List<MaterialData> getIngredientList() {
		return new ArrayList<MaterialData>(ingredients);
	}
}
