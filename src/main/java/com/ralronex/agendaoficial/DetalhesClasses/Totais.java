/*
 * Holds a set of totals as double fields, four String companions and a totalagendas value, and
 * passes them between Android components as a Parcelable. The class's only constructor reads from
 * a Parcel. Outside this package and its subclasses, an instance therefore comes from CREATOR when
 * the system unparcels it, and the setters change values after that. writeToParcel and the Parcel
 * constructor share one fixed layout: 25 doubles, then four strings, then totalagendas. A Parcel
 * carries no field names, so that shared order is the only thing that maps each value back to its
 * field.
 */
package com.ralronex.agendaoficial.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class Totais implements Parcelable {

    /**
     * Android finds this public static field by name when it unparcels a Totais. createFromParcel
     * hands the Parcel to the protected constructor. newArray only allocates an array of nulls for
     * the framework to fill.
     */
    public static final Creator<Totais> CREATOR = new Creator<Totais>() {
        @Override
        public Totais createFromParcel(Parcel in) {
            return new Totais(in);
        }

        @Override
        public Totais[] newArray(int size) {
            return new Totais[size];
        }
    };
    /**
     * None of these doubles has a range check. Negative, NaN or infinite values pass through the
     * setters and writeDouble unchanged. Their order of declaration here has no effect; only their
     * position in the read and write sequences matters.
     */
    private double totalvalor;
    private double totaltransporte;
    private double totalbagagem;
    private double totaldiaria;
    private double totalhospedagem;
    private double totalimposto;

    private double totalacrescimo;
    private double totalcomissao;
    private double totalrepasse;
    private double totaldesconto;
    private double totalBrutoCombinado;
    private double totalPagantes;
    private double totalBrutoShow;

    private double totalcabeca;
    private double totalcomissaopago;
    private double totaldescArt;
    private double totaldeposito;
    private double totalestrada;
    private double totaltransppago;
    private double totaldiariapago;
    private double totalhospedagempago;
    private double totalbruto;
    private double totalliquido;
    private double totalPendencias;
    private double totalrestante;

    /**
     * These four strings may be null. writeString records a null marker and readString restores
     * null, so after a round trip these getters can still return null rather than an empty string.
     */
    private String totalbrutoClasse;
    private  String totalliquidoClasse;
    private String totalPendenciasClasse;
    private String totalrestanteClasse;

    /**
     * totalagendas is a double, so a value set as 3 comes back from the Parcel as 3.0. In the
     * Parcel layout it comes after the four strings, not among the other doubles.
     */
    private double totalagendas;

    /**
     * Reads values in exactly the sequence writeToParcel wrote them. The Parcel only advances a
     * cursor, so a swapped pair of lines raises no error but silently exchanges values, for
     * example putting the written totaltransporte into totalvalor. A missing or extra read shifts
     * every later field.
     */
    protected Totais(Parcel in) {
        totalvalor = in.readDouble();
        totaltransporte = in.readDouble();
        totalbagagem = in.readDouble();
        totaldiaria = in.readDouble();
        totalhospedagem = in.readDouble();
        totalimposto = in.readDouble();
        totalacrescimo = in.readDouble();
        totalcomissao = in.readDouble();
        totalrepasse = in.readDouble();
        totaldesconto = in.readDouble();
        totalBrutoCombinado = in.readDouble();
        totalPagantes = in.readDouble();
        totalBrutoShow = in.readDouble();
        totalcabeca = in.readDouble();
        totalcomissaopago = in.readDouble();
        totaldescArt = in.readDouble();
        totaldeposito = in.readDouble();
        totalestrada = in.readDouble();
        totaltransppago = in.readDouble();
        totaldiariapago = in.readDouble();
        totalhospedagempago = in.readDouble();
        totalbruto = in.readDouble();
        totalliquido = in.readDouble();
        totalPendencias = in.readDouble();
        totalrestante = in.readDouble();
        // The strings start only after all 25 doubles have been consumed. If the double count
        // differed between the two methods, readString would begin at the wrong offset and return
        // unrelated data.
        totalbrutoClasse = in.readString();
        totalliquidoClasse = in.readString();
        totalPendenciasClasse = in.readString();
        totalrestanteClasse = in.readString();
        // Read last to mirror the final writeDouble in writeToParcel. Moving it among the other
        // doubles on only one side would misalign all four strings as well as this value.
        totalagendas = in.readDouble();
    }

    // Gets e Sets

    public double getTotalvalor() {
        return totalvalor;
    }

    public void setTotalvalor(double totalvalor) {
        this.totalvalor = totalvalor;
    }

    public double getTotaltransporte() {
        return totaltransporte;
    }

    public void setTotaltransporte(double totaltransporte) {
        this.totaltransporte = totaltransporte;
    }

    public double getTotalbagagem() {
        return totalbagagem;
    }

    public void setTotalbagagem(double totalbagagem) {
        this.totalbagagem = totalbagagem;
    }

    public double getTotaldiaria() {
        return totaldiaria;
    }

    public void setTotaldiaria(double totaldiaria) {
        this.totaldiaria = totaldiaria;
    }

    public double getTotalhospedagem() {
        return totalhospedagem;
    }

    public void setTotalhospedagem(double totalhospedagem) {
        this.totalhospedagem = totalhospedagem;
    }

    public double getTotalimposto() {
        return totalimposto;
    }

    public void setTotalimposto(double totalimposto) {
        this.totalimposto = totalimposto;
    }

    public double getTotalacrescimo() {
        return totalacrescimo;
    }

    public void setTotalacrescimo(double totalacrescimo) {
        this.totalacrescimo = totalacrescimo;
    }

    public double getTotalcomissao() {
        return totalcomissao;
    }

    public void setTotalcomissao(double totalcomissao) {
        this.totalcomissao = totalcomissao;
    }

    public double getTotalrepasse() {
        return totalrepasse;
    }

    public void setTotalrepasse(double totalrepasse) {
        this.totalrepasse = totalrepasse;
    }

    public double getTotaldesconto() {
        return totaldesconto;
    }

    public void setTotaldesconto(double totaldesconto) {
        this.totaldesconto = totaldesconto;
    }

    public double getTotalBrutoCombinado() {
        return totalBrutoCombinado;
    }

    public void setTotalBrutoCombinado(double totalBrutoCombinado) {
        this.totalBrutoCombinado = totalBrutoCombinado;
    }

    public double getTotalPagantes() {
        return totalPagantes;
    }

    public void setTotalPagantes(double totalPagantes) {
        this.totalPagantes = totalPagantes;
    }

    public double getTotalBrutoShow() {
        return totalBrutoShow;
    }

    public void setTotalBrutoShow(double totalBrutoShow) {
        this.totalBrutoShow = totalBrutoShow;
    }

    public double getTotalcabeca() {
        return totalcabeca;
    }

    public void setTotalcabeca(double totalcabeca) {
        this.totalcabeca = totalcabeca;
    }

    public double getTotalcomissaopago() {
        return totalcomissaopago;
    }

    public void setTotalcomissaopago(double totalcomissaopago) {
        this.totalcomissaopago = totalcomissaopago;
    }

    public double getTotaldescArt() {
        return totaldescArt;
    }

    public void setTotaldescArt(double totaldescArt) {
        this.totaldescArt = totaldescArt;
    }

    public double getTotaldeposito() {
        return totaldeposito;
    }

    public void setTotaldeposito(double totaldeposito) {
        this.totaldeposito = totaldeposito;
    }

    public double getTotalestrada() {
        return totalestrada;
    }

    public void setTotalestrada(double totalestrada) {
        this.totalestrada = totalestrada;
    }

    public double getTotaltransppago() {
        return totaltransppago;
    }

    public void setTotaltransppago(double totaltransppago) {
        this.totaltransppago = totaltransppago;
    }

    public double getTotaldiariapago() {
        return totaldiariapago;
    }

    public void setTotaldiariapago(double totaldiariapago) {
        this.totaldiariapago = totaldiariapago;
    }

    public double getTotalhospedagempago() {
        return totalhospedagempago;
    }

    public void setTotalhospedagempago(double totalhospedagempago) {
        this.totalhospedagempago = totalhospedagempago;
    }

    public double getTotalbruto() {
        return totalbruto;
    }

    public void setTotalbruto(double totalbruto) {
        this.totalbruto = totalbruto;
    }

    public double getTotalliquido() {
        return totalliquido;
    }

    public void setTotalliquido(double totalliquido) {
        this.totalliquido = totalliquido;
    }

    public double getTotalPendencias() {
        return totalPendencias;
    }

    public void setTotalPendencias(double totalPendencias) {
        this.totalPendencias = totalPendencias;
    }

    public double getTotalrestante() {
        return totalrestante;
    }

    public void setTotalrestante(double totalrestante) {
        this.totalrestante = totalrestante;
    }

    /**
     * The totalagendas accessors sit before the String accessors, but the field travels after the
     * strings. The order of accessors has no bearing on parcelling.
     */
    public double getTotalagendas() {
        return totalagendas;
    }

    public void setTotalagendas(double totalagendas) {
        this.totalagendas = totalagendas;
    }

    public String getTotalbrutoClasse() {
        return totalbrutoClasse;
    }

    public void setTotalbrutoClasse(String totalbrutoClasse) {
        this.totalbrutoClasse = totalbrutoClasse;
    }

    public String getTotalliquidoClasse() {
        return totalliquidoClasse;
    }

    public void setTotalliquidoClasse(String totalliquidoClasse) {
        this.totalliquidoClasse = totalliquidoClasse;
    }

    public String getTotalPendenciasClasse() {
        return totalPendenciasClasse;
    }

    public void setTotalPendenciasClasse(String totalPendenciasClasse) {
        this.totalPendenciasClasse = totalPendenciasClasse;
    }

    public String getTotalrestanteClasse() {
        return totalrestanteClasse;
    }

    public void setTotalrestanteClasse(String totalrestanteClasse) {
        this.totalrestanteClasse = totalrestanteClasse;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * mask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the layout the Parcel constructor expects: the 25 doubles in declaration order, the
     * four Classe strings, then totalagendas. The flags argument is not consulted. A new field
     * must be written here and read in the constructor at the same position, or it is lost or
     * corrupts its neighbours across the boundary.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(totalvalor);
        dest.writeDouble(totaltransporte);
        dest.writeDouble(totalbagagem);
        dest.writeDouble(totaldiaria);
        dest.writeDouble(totalhospedagem);
        dest.writeDouble(totalimposto);
        dest.writeDouble(totalacrescimo);
        dest.writeDouble(totalcomissao);
        dest.writeDouble(totalrepasse);
        dest.writeDouble(totaldesconto);
        dest.writeDouble(totalBrutoCombinado);
        dest.writeDouble(totalPagantes);
        dest.writeDouble(totalBrutoShow);
        dest.writeDouble(totalcabeca);
        dest.writeDouble(totalcomissaopago);
        dest.writeDouble(totaldescArt);
        dest.writeDouble(totaldeposito);
        dest.writeDouble(totalestrada);
        dest.writeDouble(totaltransppago);
        dest.writeDouble(totaldiariapago);
        dest.writeDouble(totalhospedagempago);
        dest.writeDouble(totalbruto);
        dest.writeDouble(totalliquido);
        dest.writeDouble(totalPendencias);
        dest.writeDouble(totalrestante);
        // Null strings are accepted here and written as a null marker, which the matching
        // readString turns back into null.
        dest.writeString(totalbrutoClasse);
        dest.writeString(totalliquidoClasse);
        dest.writeString(totalPendenciasClasse);
        dest.writeString(totalrestanteClasse);
        dest.writeDouble(totalagendas);
    }

}
