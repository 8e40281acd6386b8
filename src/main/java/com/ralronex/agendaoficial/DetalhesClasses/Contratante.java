/*
 * Holds a contratante record as plain String fields and moves it between Android components
 * through the Parcelable mechanism. A caller either builds one with the three-argument constructor
 * and fills the other fields through setters, or receives one rebuilt by CREATOR from a Parcel.
 * writeToParcel and the Parcel constructor walk the same 27 fields in the same order, and that
 * shared order is how the reading side puts each string back into the field it came from. No field
 * is validated or normalised, so every getter returns exactly what was last stored, including
 * null.
 */
package com.ralronex.agendaoficial.DetalhesClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class Contratante implements Parcelable {
    /**
     * All 27 fields are Strings, so codes and every other value are kept and transferred as text,
     * with null allowed, and any parsing is left to the code that reads them.
     */
    private String codigo_con;
    private String nome_con;
    private String apelido_con;
    private String codigo_cid;
    private String codigo_gen;
    private String ativo_con;
    private String endereco_con;
    private String numero_con;
    private String bairro_con;
    private String complemento_con;
    private String cep_con;
    private String site_con;
    private String codigo_cli;
    private String cpf_con;
    private String rg_con;
    private String cnpj_con;
    private String insc_con;
    private String fantasia_con;
    private String razao_con;
    private String empresa_con;
    private String nomerep_con;
    private String cpfrep_con;
    private String rgrep_con;
    private String obsgerais_con;
    private String nome_contratante;
    private String telefones;
    private String emails;

    /**
     * Sets only nome_contratante, telefones and emails; the other 24 fields stay null until a
     * setter runs, and in that state they are written to a Parcel as null.
     */
    public Contratante(String nome_contratante, String telefones, String emails) {
        this.nome_contratante = nome_contratante;
        this.telefones = telefones;
        this.emails = emails;
    }

    /**
     * Reads strings in exactly the order writeToParcel wrote them, because a Parcel keeps no field
     * names. Swapping, adding or removing a line here without the same change in writeToParcel
     * shifts later values into the wrong fields. For example, reading emails before telefones
     * would put the phone string into emails and the email string into telefones.
     */
    protected Contratante(Parcel in) {
        codigo_con = in.readString();
        nome_con = in.readString();
        apelido_con = in.readString();
        codigo_cid = in.readString();
        codigo_gen = in.readString();
        ativo_con = in.readString();
        endereco_con = in.readString();
        numero_con = in.readString();
        bairro_con = in.readString();
        complemento_con = in.readString();
        cep_con = in.readString();
        site_con = in.readString();
        codigo_cli = in.readString();
        cpf_con = in.readString();
        rg_con = in.readString();
        cnpj_con = in.readString();
        insc_con = in.readString();
        fantasia_con = in.readString();
        razao_con = in.readString();
        empresa_con = in.readString();
        nomerep_con = in.readString();
        cpfrep_con = in.readString();
        rgrep_con = in.readString();
        obsgerais_con = in.readString();
        nome_contratante = in.readString();
        telefones = in.readString();
        emails = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild a Contratante from a Parcel;
     * createFromParcel just delegates to the Parcel constructor.
     */
    public static final Creator<Contratante> CREATOR = new Creator<Contratante>() {
        @Override
        public Contratante createFromParcel(Parcel in) {
            return new Contratante(in);
        }

        @Override
        public Contratante[] newArray(int size) {
            return new Contratante[size];
        }
    };

    /**
     * The getters and setters below store and return values as given, with no checks, and an empty
     * string and null stay distinct. A change made after writeToParcel is not seen by a copy that
     * has already been rebuilt from that Parcel.
     */
    public String getCodigo_con() {
        return codigo_con;
    }

    public void setCodigo_con(String codigo_con) {
        this.codigo_con = codigo_con;
    }

    public String getNome_con() {
        return nome_con;
    }

    public void setNome_con(String nome_con) {
        this.nome_con = nome_con;
    }

    public String getApelido_con() {
        return apelido_con;
    }

    public void setApelido_con(String apelido_con) {
        this.apelido_con = apelido_con;
    }

    public String getCodigo_cid() {
        return codigo_cid;
    }

    public void setCodigo_cid(String codigo_cid) {
        this.codigo_cid = codigo_cid;
    }

    public String getCodigo_gen() {
        return codigo_gen;
    }

    public void setCodigo_gen(String codigo_gen) {
        this.codigo_gen = codigo_gen;
    }

    public String getAtivo_con() {
        return ativo_con;
    }

    public void setAtivo_con(String ativo_con) {
        this.ativo_con = ativo_con;
    }

    public String getEndereco_con() {
        return endereco_con;
    }

    public void setEndereco_con(String endereco_con) {
        this.endereco_con = endereco_con;
    }

    public String getNumero_con() {
        return numero_con;
    }

    public void setNumero_con(String numero_con) {
        this.numero_con = numero_con;
    }

    public String getBairro_con() {
        return bairro_con;
    }

    public void setBairro_con(String bairro_con) {
        this.bairro_con = bairro_con;
    }

    public String getComplemento_con() {
        return complemento_con;
    }

    public void setComplemento_con(String complemento_con) {
        this.complemento_con = complemento_con;
    }

    public String getCep_con() {
        return cep_con;
    }

    public void setCep_con(String cep_con) {
        this.cep_con = cep_con;
    }

    public String getSite_con() {
        return site_con;
    }

    public void setSite_con(String site_con) {
        this.site_con = site_con;
    }

    public String getCodigo_cli() {
        return codigo_cli;
    }

    public void setCodigo_cli(String codigo_cli) {
        this.codigo_cli = codigo_cli;
    }

    public String getCpf_con() {
        return cpf_con;
    }

    public void setCpf_con(String cpf_con) {
        this.cpf_con = cpf_con;
    }

    public String getRg_con() {
        return rg_con;
    }

    public void setRg_con(String rg_con) {
        this.rg_con = rg_con;
    }

    public String getCnpj_con() {
        return cnpj_con;
    }

    public void setCnpj_con(String cnpj_con) {
        this.cnpj_con = cnpj_con;
    }

    public String getInsc_con() {
        return insc_con;
    }

    public void setInsc_con(String insc_con) {
        this.insc_con = insc_con;
    }

    public String getFantasia_con() {
        return fantasia_con;
    }

    public void setFantasia_con(String fantasia_con) {
        this.fantasia_con = fantasia_con;
    }

    public String getRazao_con() {
        return razao_con;
    }

    public void setRazao_con(String razao_con) {
        this.razao_con = razao_con;
    }

    public String getEmpresa_con() {
        return empresa_con;
    }

    public void setEmpresa_con(String empresa_con) {
        this.empresa_con = empresa_con;
    }

    public String getNomerep_con() {
        return nomerep_con;
    }

    public void setNomerep_con(String nomerep_con) {
        this.nomerep_con = nomerep_con;
    }

    public String getCpfrep_con() {
        return cpfrep_con;
    }

    public void setCpfrep_con(String cpfrep_con) {
        this.cpfrep_con = cpfrep_con;
    }

    public String getRgrep_con() {
        return rgrep_con;
    }

    public void setRgrep_con(String rgrep_con) {
        this.rgrep_con = rgrep_con;
    }

    public String getObsgerais_con() {
        return obsgerais_con;
    }

    public void setObsgerais_con(String obsgerais_con) {
        this.obsgerais_con = obsgerais_con;
    }

    /**
     * nome_contratante is a separate field from nome_con. An object built with the public
     * constructor has nome_contratante set, but getNome_con returns null until setNome_con is
     * called.
     */
    public String getNome_contratante() {
        return nome_contratante;
    }

    public void setNome_contratante(String nome_contratante) {
        this.nome_contratante = nome_contratante;
    }

    public String getTelefones() {
        return telefones;
    }

    public void setTelefones(String telefones) {
        this.telefones = telefones;
    }

    public String getEmails() {
        return emails;
    }

    public void setEmails(String emails) {
        this.emails = emails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(codigo_con);
        dest.writeString(nome_con);
        dest.writeString(apelido_con);
        dest.writeString(codigo_cid);
        dest.writeString(codigo_gen);
        dest.writeString(ativo_con);
        dest.writeString(endereco_con);
        dest.writeString(numero_con);
        dest.writeString(bairro_con);
        dest.writeString(complemento_con);
        dest.writeString(cep_con);
        dest.writeString(site_con);
        dest.writeString(codigo_cli);
        dest.writeString(cpf_con);
        dest.writeString(rg_con);
        dest.writeString(cnpj_con);
        dest.writeString(insc_con);
        dest.writeString(fantasia_con);
        dest.writeString(razao_con);
        dest.writeString(empresa_con);
        dest.writeString(nomerep_con);
        dest.writeString(cpfrep_con);
        dest.writeString(rgrep_con);
        dest.writeString(obsgerais_con);
        // These last three writes match the three fields the public constructor sets, so an object
        // built that way and never changed writes 24 nulls before them.
        dest.writeString(nome_contratante);
        dest.writeString(telefones);
        dest.writeString(emails);
    }
}
