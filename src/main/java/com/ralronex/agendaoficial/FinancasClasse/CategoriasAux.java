/*
 * Mutable holder that keeps a subcategory response, a category and a code string together as one
 * object. The constructor sets all three, and getSubcategorias and setSubcategorias read and write
 * the subcategoriasResponse field despite the shorter name.
 */
package com.ralronex.agendaoficial.FinancasClasse;

public class CategoriasAux {

    private SubcategoriasResponse subcategoriasResponse;
    private Categorias categorias;
    private String codigo;

    public CategoriasAux(SubcategoriasResponse subcategoriasResponse, Categorias categorias, String codigo) {
        this.subcategoriasResponse = subcategoriasResponse;
        this.categorias = categorias;
        this.codigo = codigo;
    }

    public SubcategoriasResponse getSubcategorias() {
        return subcategoriasResponse;
    }

    public void setSubcategorias(SubcategoriasResponse subcategoriasResponse) {
        this.subcategoriasResponse = subcategoriasResponse;
    }

    public Categorias getCategorias() {
        return categorias;
    }

    public void setCategorias(Categorias categorias) {
        this.categorias = categorias;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }
}
